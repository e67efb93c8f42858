/*
 * Holds the header type and contrast that together choose a navigation header's look.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.navigationbar

class IdsNavigationHeaderStyle(
    type: IDSHeaderNavigationBarWidget.HeaderType,
    contrast: IDSHeaderNavigationBarWidget.Contrast,
) {
    val type: IDSHeaderNavigationBarWidget.HeaderType = type
    val contrast: IDSHeaderNavigationBarWidget.Contrast = contrast
}
