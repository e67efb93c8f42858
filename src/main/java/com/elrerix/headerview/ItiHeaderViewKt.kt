/*
 * Helpers for the deprecated setup path: bindIcon passes an IconInfo to a private extension that
 * shows the icon and applies its glyph, gradient, size, color, content description and click
 * action.
 */
@file:JvmName("ItiHeaderViewKt")

package com.elrerix.headerview

import br.com.iti.headerview.R
import com.elrerix.core.extensions.*
import com.elrerix.icon.ItiIcon

/**
 * Bind the icon with the data
 */
internal fun bindIcon(itiIcon: ItiIcon, iconInfo: IconInfo) {
    itiIcon.applyIconInfo(iconInfo)
}

/**
 * Method to customize the icon
 */
@Suppress("DEPRECATION")
@Deprecated(message = "Use the new parameters to customize the component")
private fun ItiIcon.applyIconInfo(iconInfo: IconInfo) {
    show()

    // Size and color both go in as resource ids; the color defaults to the white color resource id
    // in IconInfo.
    setAppearance(
        iconInfo.icon,
        iconInfo.isGradient,
        R.dimen.itimalia_header_view_icon_size,
        iconInfo.color
    )

    this.contentDescription = iconInfo.contentDescription

    setOnClickListener { iconInfo.action.invoke() }
}
