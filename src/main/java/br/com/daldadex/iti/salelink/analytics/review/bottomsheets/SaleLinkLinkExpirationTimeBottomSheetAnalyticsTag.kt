/*
 * Declares the link-expiration bottom sheet contract, where the option action takes the option's
 * index instead of having one method per option.
 */
package br.com.daldadex.iti.salelink.analytics.review.bottomsheets

import br.com.daldadex.iti.salelink.analytics.SaleLinkBaseBottomSheetAnalyticsTag
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action

interface SaleLinkLinkExpirationTimeBottomSheetAnalyticsTag: SaleLinkBaseBottomSheetAnalyticsTag {

    fun getOptionAction(optionIndex: Int): Action

}
