/*
 * Pairs a contrast with a size for an icon button and, unlike the default style data, has no style
 * variant field.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.buttons.icon

import com.daldadex.ids.serverdriven.contracts.widgets.buttons.icon.IDSIconButtonWidget.Contrast
import com.daldadex.ids.serverdriven.contracts.widgets.buttons.icon.IDSIconButtonWidget.Size

internal data class IconButtonStyleDataLightDark(
    val contrast: Contrast,
    val size: Size
)
