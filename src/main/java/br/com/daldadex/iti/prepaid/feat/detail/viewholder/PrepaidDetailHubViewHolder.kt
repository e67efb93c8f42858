/*
 * View extensions shared by the hub rows: they fill a row's icon, title and optional arrow with
 * the colors of a SwitchStateColor and set its spoken description.
 */
package br.com.daldadex.iti.prepaid.feat.detail.viewholder

import android.view.View
import android.widget.TextView

import br.com.daldadex.iti.prepaid.R
import br.com.daldadex.iti.prepaid.domain.model.vo.PrepaidHubItemVO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColor
import br.com.daldadex.iti.sdk.itiktxcore.extensions.stylishAccessibility

import com.elrerix.ititextviewicon.ItiTextViewIcon

/**
 * Delegates unchanged to applyStateColors.
 */
internal fun View.applyItemState(
    vo: PrepaidHubItemVO,
    showArrow: Boolean = true,
    color: SwitchStateColor
) = applyStateColors(vo, showArrow, color)

internal fun View.setDescription(description: String) = applyDescription(description)

internal fun View.applyStateColors(
    vo: PrepaidHubItemVO,
    showArrow: Boolean = true,
    color: SwitchStateColor
) {
    with(this) {
        findViewById<ItiTextViewIcon>(R.id.tvHubItemIcon).run {
            text = vo.icon
            setTextColor(getColor(color.iconColor))
        }
        findViewById<TextView>(R.id.tvHubItemTitle).run {
            text = vo.title
            setTextColor(getColor(color.titleColor))
        }
        // When showArrow is false, the arrow view's color is left untouched.
        if (showArrow) {
            findViewById<TextView>(R.id.tvGotoItemArrow).run {
                setTextColor(getColor(color.arrowColor))
            }
        }
    }
}

/**
 * Sets the plain content description, then passes the same text to stylishAccessibility.
 */
private fun View.applyDescription(description: String) {
    with(this) {
        contentDescription = description
        stylishAccessibility(description)
    }
}
