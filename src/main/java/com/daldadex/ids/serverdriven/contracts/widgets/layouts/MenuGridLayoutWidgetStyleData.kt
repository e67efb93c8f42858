/*
 * Holds the contrast, optional view style and size chosen for a menu grid layout widget.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.layouts

data class MenuGridLayoutWidgetStyleData(
    val contrast: IDSMenuGridLayoutWidget.Contrast,
    val viewStyle: IDSMenuGridLayoutWidget.ViewStyle?,
    val size: IDSMenuGridLayoutWidget.Size
)
