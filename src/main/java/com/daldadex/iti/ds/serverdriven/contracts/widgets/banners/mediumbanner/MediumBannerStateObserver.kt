/*
 * Function object applying a nullable widget state to a medium banner view.
 */
package com.daldadex.iti.ds.serverdriven.contracts.widgets.banners.mediumbanner

import com.daldadex.ids.components.IdsMediumBanner

internal class MediumBannerStateObserver(
    private val originView: IdsMediumBanner
) : (IDSMediumBannerWidget.State?) -> Unit {
    override fun invoke(state: IDSMediumBannerWidget.State?) = Unit.apply {
        when (state) {
            IDSMediumBannerWidget.State.ENABLED -> originView.isEnabled = true
            IDSMediumBannerWidget.State.DISABLED -> originView.isEnabled = false
            // Only LOADING touches isLoading, and nothing here sets it back to false; null changes
            // nothing.
            IDSMediumBannerWidget.State.LOADING -> originView.isLoading = true
            null -> Unit
        }
    }
}
