/*
 * Sets up the shared header: setupHeader runs the icon builders with the header as receiver,
 * passes their results and the title to setup, then sets fixed title and background colors.
 * backIconInfo and helpIconInfo suit those builders, taking glyph and accessibility text from
 * string resources with one dark tint.
 */
@file:JvmName("ItiHeaderViewExtensionKt")

package br.com.daldadex.iti.rentability.presentation.extensions

import br.com.daldadex.iti.rentability.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorCompat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import com.elrerix.headerview.IconInfo
import com.elrerix.headerview.ItiHeaderView

fun ItiHeaderView.setupHeader(
    title: String,
    iconLeft: ItiHeaderView.() -> IconInfo,
    iconRight: ItiHeaderView.() -> IconInfo? = { null }
) {
    setup(iconLeft(), title, iconRight())
    setTitleColor(context.getColorCompat(R.color.black_dark_2A2A2A))
    setBackgroundColor(context.getColorCompat(R.color.itimalia_white))
}

fun ItiHeaderView.backIconInfo(
    icon: String = getString(R.string.itimalia_icon_back_left),
    contentDescription: String = getString(R.string.rentability_accessibility_back_button),
    action: () -> Unit
): IconInfo = IconInfo(icon, contentDescription, action, R.color.black_dark_2A2A2A)

fun ItiHeaderView.helpIconInfo(
    icon: String = getString(R.string.itimalia_icon_help),
    contentDescription: String = getString(R.string.rentability_accessibility_help_button),
    action: () -> Unit
): IconInfo = IconInfo(icon, contentDescription, action, R.color.black_dark_2A2A2A)
