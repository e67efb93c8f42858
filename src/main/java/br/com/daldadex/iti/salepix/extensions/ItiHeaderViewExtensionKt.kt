/*
 * Pushes a HeaderViewProperty onto an ItiHeaderView. It resolves the resource ids to a color and
 * strings, tints the title and both icons with one content color, and shows or hides each icon.
 * Accessibility focus goes to the left icon when it is shown, otherwise to the right icon when
 * that is shown, and to neither when both are hidden.
 */
package br.com.daldadex.iti.salepix.extensions

import android.view.View
import br.com.daldadex.iti.salepix.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.focusForAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.resolveColor
import br.com.daldadex.iti.sdk.itiktxcore.extensions.resolveString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import com.elrerix.headerview.ItiHeaderView
import com.elrerix.icon.ItiIcon

fun ItiHeaderView.applyToHeaderView(property: HeaderViewProperty) {
    // Looks up the icon views inside the header so they can be shown, hidden and focused directly.
    val rightIconView = findViewById<ItiIcon>(R.id.right_iti_icon)
    val leftIconView = findViewById<ItiIcon>(R.id.left_iti_icon)
    // Inside this block the receiver is typed as View for the resolve helpers, while the header's
    // own setters still resolve against the outer receiver.
    with(this as View) {
        val color = resolveColor(property.contentColorId)
        setBackgroundColor(resolveColor(property.backgroundColorId))
        setTitle(property.title)
        setTitleColor(color)
        setIconLeft(resolveString(property.leftIconId))
        setIconLeftContentDescription(resolveString(property.leftIconContentDescriptionId))
        setIconLeftColor(color)
        if (property.hideLeftIcon) {
            leftIconView.hide()
        } else {
            leftIconView.show()
            leftIconView.focusForAccessibility()
        }

        setIconRight(resolveString(property.rightIconId))
        setIconRightContentDescription(resolveString(property.rightIconContentDescriptionId))
        setIconRightColor(color)
        if (property.hideRightIcon) {
            rightIconView.hide()
        } else {
            rightIconView.show()
            // With the left icon hidden, the right icon takes the accessibility focus
            if (property.hideLeftIcon) {
                rightIconView.focusForAccessibility()
            }
        }
    }
}
