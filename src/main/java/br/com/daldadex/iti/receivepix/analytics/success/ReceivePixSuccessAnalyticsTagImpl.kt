package br.com.daldadex.iti.receivepix.analytics.success

import android.content.Context
import br.com.daldadex.iti.receivepix.R
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

/**
 * Tags for the success screen; each action is rebuilt by buildAction on every read.
 */
internal class ReceivePixSuccessAnalyticsTagImpl (override val context: Context): ReceivePixSuccessAnalyticsTag {

    /**
     * Mutable, so the screen tag may be reassigned after construction.
     */
    override var screenTagId: Int = R.string.receive_pix_success_screen_tag

    override val generatePdfAction
        get() = buildAction(R.string.receive_pix_success_generate_pdf_button_tag)

    override val copyPixCodeAction
        get() = buildAction(R.string.receive_pix_success_copy_pix_code_button_tag)

    override val shareLinkAction
        get() = buildAction(R.string.receive_pix_success_share_link_button_tag)

    override val rightIconAction
        get() = buildAction(R.string.receive_pix_success_right_icon_tag)

    // The success screen has no left icon to tag
    override val leftIconAction: Action?
        get() = null
}
