/*
 * Declares the two success-screen actions, PDF generation and new QR code, on top of the base tag
 * contract.
 */
package br.com.daldadex.iti.salepix.analytics.facetoface.success

import br.com.daldadex.iti.salepix.analytics.SalePixBaseAnalyticsTag
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

internal interface SalePixFaceToFaceSuccessAnalyticsTag : SalePixBaseAnalyticsTag {
    val generatePdfAction: Action
    val generateNewQrCodeAction: Action
}
