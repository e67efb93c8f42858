/*
 * Declares the analytics contract for the understand-tax bottom sheet, adding one top-arrow action
 * to the base bottom-sheet tag.
 */
package br.com.daldadex.iti.salelink.analytics.installment.bottomsheets

import br.com.daldadex.iti.salelink.analytics.SaleLinkBaseBottomSheetAnalyticsTag
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

interface SaleLinkUnderstandTaxBottomSheetAnalyticsTag: SaleLinkBaseBottomSheetAnalyticsTag {

    fun getTopArrowAction(): Action
}
