/*
 * Supplies the face-to-face success screen's page tag and actions from fixed string resource ids,
 * and each getter calls buildAction anew on every read.
 */
package br.com.daldadex.iti.salepix.analytics.facetoface.success

import android.content.Context
import br.com.daldadex.iti.salepix.R
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

internal class SalePixFaceToFaceSuccessAnalyticsTagImpl(
    override val context: Context
) : SalePixFaceToFaceSuccessAnalyticsTag {

    /**
     * The screen has no left-icon action, so this always returns null. Because this override is
     * typed Action?, the base primaryAction must be nullable too, and callers must handle null.
     */
    override val primaryAction: Action?
        get() = null

    override var pageTag: Int = R.string.sale_pix_face_to_face_success_screen_tag

    override val secondaryAction: Action
        get() = buildAction(R.string.sale_pix_face_to_face_success_right_icon_tag)

    override val generatePdfAction: Action
        get() = buildAction(R.string.sale_pix_face_to_face_success_generate_pdf_button_tag)

    override val generateNewQrCodeAction: Action
        get() = buildAction(R.string.sale_pix_face_to_face_success_generate_new_qr_code_button_tag)
}
