/*
 * Wraps a main banner button's click actions as a no-argument function, so it can be stored and
 * called later as a click callback.
 */
package com.daldadex.iti.ds.serverdriven.contracts.widgets.banners

import br.com.zup.beagle.android.widget.RootView
import com.daldadex.ids.components.IdsMainBanner
import com.daldadex.ids.serverdriven.extensions.executeAll

internal class ButtonClickExecutor(
    private val button: IDSMainBannerWidget.Button,
    private val rootView: RootView,
    private val originView: IdsMainBanner
) : () -> Unit {
    override fun invoke() {
        button.actionClick.executeAll(rootView, originView, "IDSMainBannerWidget_click")
    }
}
