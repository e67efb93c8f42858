/*
 * Reacts to new main banner content. Null content is ignored; otherwise the description, top
 * label, button label and illustration are pushed onto the view in that order.
 */
package com.daldadex.iti.ds.serverdriven.contracts.widgets.banners

import com.daldadex.ids.components.IdsMainBanner

internal class ContentObserver(
    private val originView: IdsMainBanner,
    private val widget: IDSMainBannerWidget
) : (IDSMainBannerWidget.Content?) -> Unit {
    override fun invoke(content: IDSMainBannerWidget.Content?) {
        content?.let {
            originView.apply {
                setIdsDescription(it.description)
                widget.setTopLabel(this, it)
                widget.setButtonLabel(this, it)
                // The banner view supplies its own context for setting up the image.
                widget.setupImage(context, it.illustration, this)
            }
        }
    }
}
