/*
 * Supplies the print-QR-code bottom sheet's analytics tags from string resources. The screen tag
 * is a fixed resource id, and each action property builds a new Action through the inherited
 * buildAction from its own element resource id.
 */
package br.com.daldadex.iti.receivepix.analytics.success.bottomsheets

import android.content.Context
import br.com.daldadex.iti.receivepix.R
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

class ReceivePixPrintQrCodeBottomSheetAnalyticsTagImpl(context: Context) :
    ReceivePixPrintQrCodeBottomSheetAnalyticsTag {

    private val tagResId = R.string.receive_pix_print_qr_code_screen_tag

    /**
     * Overrides the interface's context property with the constructor argument, so this object
     * holds on to that Context for as long as it lives.
     */
    override val context: Context = context

    override val screenTagId: Int
        get() = tagResId

    /**
     * Every getter calls buildAction again on each read. The screen tag is fixed here because
     * tagResId is a val.
     */
    override val leftIconAction: Action
        get() = buildAction(R.string.receive_pix_print_qr_code_positive_button_tag)

    /**
     * The right icon uses the top-arrow tag, while the left icon uses the positive-button tag.
     */
    override val rightIconAction: Action
        get() = buildAction(R.string.receive_pix_print_qr_code_top_arrow_icon_tag)

    override val pbSelectButtonAction: Action
        get() = buildAction(R.string.receive_pix_print_qr_code_pb_select_button_tag)

    override val coloredSelectButtonAction: Action
        get() = buildAction(R.string.receive_pix_print_qr_code_colored_select_button_tag)
}
