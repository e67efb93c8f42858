/*
 * Maps each main banner state onto the view's style and loading indicator; a null state changes
 * nothing.
 */
package com.daldadex.iti.ds.serverdriven.contracts.widgets.banners

import com.daldadex.ids.components.BannerType
import com.daldadex.ids.components.IdsMainBanner

internal class StateObserver(
    private val originView: IdsMainBanner,
    private val widget: IDSMainBannerWidget
) : (IDSMainBannerWidget.State?) -> Unit {
    override fun invoke(state: IDSMainBannerWidget.State?) {
        state?.let {
            originView.apply {
                // Loading is cleared first, so every non-null state other than LOADING ends with
                // it off. For example, a LOADING state followed by an ENABLED state hides the
                // indicator.
                setLoading(false)
                when (it) {
                    IDSMainBannerWidget.State.ENABLED -> {
                        setIdsStyle(
                            BannerType.fromString(widget.styleConfig.style.toString())
                        )
                    }
                    IDSMainBannerWidget.State.DISABLED -> {
                        // DISABLED always uses the inactive style, whatever style is configured.
                        setIdsStyle(BannerType.INACTIVE)
                    }
                    IDSMainBannerWidget.State.LOADING -> {
                        setLoading(true)
                    }
                    else -> { }
                }
            }
        }
    }
}
