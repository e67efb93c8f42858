/*
 * Applies a HeaderViewProperty to an ItiHeaderView in one call. Resource ids are resolved to
 * strings and colors, and one content color tints the title and both icons. The hide flags decide
 * each icon's visibility and which icon receives accessibility focus.
 */
package br.com.daldadex.iti.salelink.extensions

import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.focusForAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorFromRes
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getStringFromRes
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import com.elrerix.headerview.ItiHeaderView
import com.elrerix.icon.ItiIcon

fun ItiHeaderView.bindHeaderView(property: HeaderViewProperty) {
    // The icon views are looked up by id inside the header so they can be shown, hidden and
    // focused directly; the setters below only set their glyph, description and color.
    val leftIcon = this.findViewById<ItiIcon>(R.id.left_iti_icon)
    val rightIcon = this.findViewById<ItiIcon>(R.id.right_iti_icon)

    with(this) {
        val contentColor = getColorFromRes(property.contentColorId)
        setBackgroundColor(getColorFromRes(property.backgroundColorId))

        setTitle(property.title)
        setTitleColor(contentColor)

        setIconLeft(getStringFromRes(property.leftIconId))
        setIconLeftContentDescription(getStringFromRes(property.leftIconContentDescriptionId))
        setIconLeftColor(contentColor)

        // A visible left icon always takes accessibility focus, so when both icons are shown the
        // right one never does.
        if (property.hideLeftIcon) leftIcon.hide()
        else {
            leftIcon.show()
            leftIcon.focusForAccessibility()
        }

        setIconRight(getStringFromRes(property.rightIconId))
        setIconRightContentDescription(getStringFromRes(property.rightIconContentDescriptionId))
        setIconRightColor(contentColor)

        if (property.hideRightIcon) rightIcon.hide()
        else {
            rightIcon.show()
            // The right icon only takes accessibility focus when there is no left icon
            if (property.hideLeftIcon) rightIcon.focusForAccessibility()
        }
    }
}
