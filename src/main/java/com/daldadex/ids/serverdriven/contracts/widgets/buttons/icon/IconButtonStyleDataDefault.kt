/*
 * Holds the contrast, optional style variant and size that the icon button style mapper reads when
 * it builds the style name, copied from the widget's StyleConfig.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.buttons.icon

import com.daldadex.ids.serverdriven.contracts.widgets.buttons.icon.IDSIconButtonWidget.Contrast
import com.daldadex.ids.serverdriven.contracts.widgets.buttons.icon.IDSIconButtonWidget.Size
import com.daldadex.ids.serverdriven.contracts.widgets.buttons.icon.IDSIconButtonWidget.Style

internal data class IconButtonStyleDataDefault(
    val contrast: Contrast,
    val viewStyle: Style? = null,
    val size: Size
)
