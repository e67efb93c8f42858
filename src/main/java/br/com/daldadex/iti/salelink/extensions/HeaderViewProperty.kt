/*
 * Bundles what a header is drawn from: title, icon and description resource ids, colors, and flags
 * hiding each icon.
 */
package br.com.daldadex.iti.salelink.extensions

import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString

/**
 * Every field has a default, so callers override only what differs.
 */
data class HeaderViewProperty(
    val title: String = emptyString(),
    val leftIconId: Int = R.string.icon_back,
    val leftIconContentDescriptionId: Int = R.string.sale_link_commons_back,
    val hideLeftIcon: Boolean = false,
    val rightIconId: Int = R.string.icon_helper,
    val rightIconContentDescriptionId: Int = R.string.sale_link_commons_help,
    val hideRightIcon: Boolean = false,
    val contentColorId: Int = R.color.itimalia_black_dark,
    val backgroundColorId: Int = R.color.itimalia_white_off
)
