/*
 * Applies a non-null label string to the main banner's button; a null label leaves the current
 * label unchanged.
 */
package com.daldadex.iti.ds.serverdriven.contracts.widgets.banners

import com.daldadex.ids.components.IdsMainBanner

internal class ButtonLabelObserver(
    private val originView: IdsMainBanner
) : (String?) -> Unit {
    override fun invoke(button: String?) {
        button?.let {
            originView.setIdsButtonLabel(it)
        }
    }
}
