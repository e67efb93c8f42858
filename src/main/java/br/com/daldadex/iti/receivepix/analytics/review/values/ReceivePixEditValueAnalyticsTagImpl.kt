/*
 * Maps the value-edit screen onto the generic value tag contract. The contract's primary,
 * secondary and tertiary slots take this screen's generate-QR-code, value-edit and next-page
 * resource ids, and each getter rebuilds its Action through buildAction.
 */
package br.com.daldadex.iti.receivepix.analytics.review.values

import android.content.Context
import br.com.daldadex.iti.receivepix.R
import br.com.daldadex.iti.receivepix.analytics.ReceivePixBaseValueAnalyticsTag
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

internal class ReceivePixEditValueAnalyticsTagImpl (override val context: Context)  : ReceivePixBaseValueAnalyticsTag {

    /**
     * Unlike the fixed action resource ids, this is mutable, so the screen id can be swapped after
     * construction.
     */
    override var screenTagId: Int = R.string.receive_pix_receive_value_edit_screen_tag

    override val valueAction
        get() = buildAction(R.string.receive_pix_receive_value_edit_generate_qr_code_pix_button_tag)

    override val secondaryAction: Action
        get() = buildAction(R.string.receive_pix_receive_value_edit_value_edit_tag)

    override val tertiaryAction: Action
        get() = buildAction(R.string.receive_pix_receive_value_edit_next_page_button_tag)

    override val leftIconAction
        get() = buildAction(R.string.receive_pix_receive_value_edit_left_icon_tag)

    override val rightIconAction
        get() = buildAction(R.string.receive_pix_receive_value_edit_right_icon_tag)
}
