/*
 * Chooses the analytics tag resources for the print-QR-code bottom sheet from the screen tag held
 * in pageTag. Each action getter picks one of three resource ids (valueless, face-to-face or
 * default) and passes it to buildAction. The result therefore follows pageTag at the moment of
 * each read, so callers assign pageTag before reading actions.
 */
package br.com.daldadex.iti.salepix.analytics.printqrcodebottomsheet

import android.content.Context

import br.com.daldadex.iti.salepix.R
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

internal class SalePixPrintQrCodeBottomSheetAnalyticsTagImpl(override val context: Context) :
    SalePixPrintQrCodeBottomSheetAnalyticsTag {
    /**
     * Mutable so callers can switch to the valueless or face-to-face screen tag. Any other value
     * falls through to the default resources.
     */
    override var pageTag = R.string.sale_pix_print_qr_code_screen_tag

    /**
     * Example: with pageTag set to the face-to-face screen tag, isValueless is false and
     * isFaceToFace is true, so the face-to-face positive button tag is built.
     */
    override val primaryAction: Action
        get() = buildAction(
            when {
                isValueless -> R.string.sale_pix_valueless_print_qr_code_positive_button_tag
                isFaceToFace -> R.string.sale_pix_face_to_face_print_qr_code_positive_button_tag
                else -> R.string.sale_pix_print_qr_code_positive_button_tag
            }
        )
    override val pbSelectButton: Action
        get() = buildAction(
            when {
                isValueless -> R.string.sale_pix_valueless_print_qr_code_pb_select_button_tag
                isFaceToFace -> R.string.sale_pix_face_to_face_print_qr_code_pb_select_button_tag
                else -> R.string.sale_pix_print_qr_code_pb_select_button_tag
            }
        )
    override val coloredSelectButton: Action
        get() = buildAction(
            when {
                isValueless -> R.string.sale_pix_valueless_print_qr_code_colored_select_button_tag
                isFaceToFace -> R.string.sale_pix_face_to_face_print_qr_code_colored_select_button_tag
                else -> R.string.sale_pix_print_qr_code_colored_select_button_tag
            }
        )
    override val secondaryAction: Action
        get() = buildAction(
            when {
                isValueless -> {
                    R.string.sale_pix_valueless_print_qr_code_top_arrow_icon_tag
                }
                isFaceToFace -> {
                    R.string.sale_pix_face_to_face_print_qr_code_top_arrow_icon_tag
                }
                else -> {
                    R.string.sale_pix_print_qr_code_top_arrow_icon_tag
                }
            }
        )

    /**
     * Both flags compare resource ids, so they are exclusive as long as the two screen tags hold
     * distinct ids.
     */
    private val isValueless: Boolean
        get() = pageTag == R.string.sale_pix_valueless_print_qr_code_screen_tag
    private val isFaceToFace: Boolean
        get() = pageTag == R.string.sale_pix_face_to_face_print_qr_code_screen_tag
}
