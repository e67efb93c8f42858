/*
 * Property delegate that copies banner view data onto the owning view's bannerUiViewDataDelegate
 * after each assignment. Null, or data with neither a subtitle nor a button label, hides the
 * banner; other data is bound, then shown. As with any ObservableProperty, the initial value is
 * not applied until a later assignment.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.accreditationcardofferview

import android.view.View
import br.com.daldadex.iti.contratacao.presentation.model.AccreditationBannerViewData
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class BannerViewDataObserver(
    initialValue: AccreditationBannerViewData?,
    private val view: AccreditationPOSMachineOfferView
) : ObservableProperty<AccreditationBannerViewData?>(initialValue) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: AccreditationBannerViewData?,
        newValue: AccreditationBannerViewData?
    ) {
        // Uses ==, so assigning an equal value skips rebinding and leaves visibility unchanged.
        if (oldValue == newValue) return

        if (newValue != null) {
            // Nothing to show: the banner is hidden
            if (newValue.subtitle == null && newValue.button?.label == null) {
                view.bannerUiViewDataDelegate.setVisibility(View.GONE)
                return
            }
            // Binding happens before VISIBLE so the banner appears with the new content already
            // set.
            view.bannerUiViewDataDelegate.bind(newValue)
            view.bannerUiViewDataDelegate.setVisibility(View.VISIBLE)
        } else {
            view.bannerUiViewDataDelegate.setVisibility(View.GONE)
        }
    }
}
