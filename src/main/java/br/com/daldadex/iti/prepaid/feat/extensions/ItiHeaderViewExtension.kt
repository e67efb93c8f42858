/*
 * Helpers for building an ItiHeaderView: two factories create IconInfo values with default icon
 * and description strings taken from resources, and setHeaderIcons runs caller-supplied builders
 * to fill both sides.
 */
package br.com.daldadex.iti.prepaid.feat.extensions

import br.com.daldadex.iti.prepaid.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString

import com.elrerix.headerview.IconInfo
import com.elrerix.headerview.ItiHeaderView

internal fun ItiHeaderView.setHeaderIcons(
    title: String,
    iconLeft: ItiHeaderView.() -> IconInfo,
    iconRight: ItiHeaderView.() -> IconInfo,
) {
    // The builders run with the header as receiver, left before right, so they can call the
    // factories below.
    setup(iconLeft(), title, iconRight())
}

internal fun ItiHeaderView.createBackIconInfo(
    icon: String = getString(R.string.prepaid_icon_back_left),
    contentDescription: String = getString(R.string.prepaid_back),
    action: () -> Unit,
) = IconInfo(
    icon = icon,
    contentDescription = contentDescription,
    action = action,
)

internal fun ItiHeaderView.createHelpIconInfo(
    icon: String = getString(R.string.prepaid_icon_help),
    contentDescription: String = getString(R.string.prepaid_help),
    action: () -> Unit,
) = IconInfo(
    icon = icon,
    contentDescription = contentDescription,
    action = action,
)
