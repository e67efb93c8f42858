/*
 * Supplies analytics tags for the receive-value screen. Each action getter builds a new Action
 * through the inherited buildAction from its own string resource. The screen tag starts as the
 * receive-value resource but, unlike the print sheet's fixed tag, can be replaced at run time
 * through the screenTagId setter.
 */
package br.com.daldadex.iti.receivepix.analytics.value

import android.content.Context
import br.com.daldadex.iti.receivepix.R
import br.com.daldadex.iti.receivepix.analytics.ReceivePixBaseValueAnalyticsTag
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

class ReceivePixValueAnalyticsTagImpl(context: Context) : ReceivePixBaseValueAnalyticsTag {

    private var tagResId = R.string.receive_pix_receive_value_screen_tag

    override val context: Context = context

    /**
     * Reads and writes both go through tagResId, so a value set here is what every later read on
     * this instance returns.
     */
    override var screenTagId: Int
        get() = tagResId
        set(value) { tagResId = value }

    override val secondaryAction: Action
        get() = buildAction(R.string.receive_pix_receive_value_value_edit_tag)

    override val tertiaryAction: Action
        get() = buildAction(R.string.receive_pix_receive_value_next_page_button_tag)

    override val valueAction: Action
        get() = buildAction(R.string.receive_pix_receive_value_generate_qr_code_pix_button_tag)

    override val leftIconAction: Action
        get() = buildAction(R.string.receive_pix_receive_value_left_icon_tag)

    override val rightIconAction: Action
        get() = buildAction(R.string.receive_pix_receive_value_right_icon_tag)
}
