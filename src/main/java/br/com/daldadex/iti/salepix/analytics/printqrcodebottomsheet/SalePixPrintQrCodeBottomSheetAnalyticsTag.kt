/*
 * Adds analytics actions for the print-QR-code bottom sheet's two selection buttons to the base
 * bottom-sheet tags.
 */
package br.com.daldadex.iti.salepix.analytics.printqrcodebottomsheet

import br.com.daldadex.iti.salepix.analytics.SalePixBaseBottomSheetAnalyticsTag
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

interface SalePixPrintQrCodeBottomSheetAnalyticsTag : SalePixBaseBottomSheetAnalyticsTag {
    val pbSelectButton: Action
    val coloredSelectButton: Action
}
