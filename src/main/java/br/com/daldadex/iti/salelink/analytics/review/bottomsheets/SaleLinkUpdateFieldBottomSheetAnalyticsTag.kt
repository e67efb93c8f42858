/*
 * Declares the shared contract for field-editing bottom sheets, which the sale-name and
 * client-name sheets implement, adding an edit action to the base bottom-sheet tag.
 */
package br.com.daldadex.iti.salelink.analytics.review.bottomsheets

import br.com.daldadex.iti.salelink.analytics.SaleLinkBaseBottomSheetAnalyticsTag
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

interface SaleLinkUpdateFieldBottomSheetAnalyticsTag: SaleLinkBaseBottomSheetAnalyticsTag {

    fun getEditAction(): Action
}
