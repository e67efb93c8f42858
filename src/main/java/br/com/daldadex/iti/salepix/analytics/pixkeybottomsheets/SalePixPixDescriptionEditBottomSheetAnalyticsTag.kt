/*
 * Pix description edit bottom-sheet contract; getEditAction is nullable, so implementations may
 * have no edit action for some screen variants.
 */
package br.com.daldadex.iti.salepix.analytics.pixkeybottomsheets

import br.com.daldadex.iti.salepix.analytics.SalePixBaseBottomSheetAnalyticsTag
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

internal interface SalePixPixDescriptionEditBottomSheetAnalyticsTag :
    SalePixBaseBottomSheetAnalyticsTag {

    fun getEditAction(): Action?
}
