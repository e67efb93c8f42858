/*
 * Configures an ItiIcon from an IconInfoVO. Each function shows the icon, sets its glyph and
 * color, applies accessibility, wires the click action, fixes the text size and sets the content
 * description. The two functions differ only in the click listener: applyIconInfo uses
 * setOnSafeClickListener, and applyIconClose uses a plain View.OnClickListener.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.extensions

import android.util.TypedValue
import android.view.View

import br.com.iti.headerview.R
import br.com.daldadex.iti.mybusiness.data.model.IconInfoVO

import com.elrerix.core.extensions.applyAccessibility
import com.elrerix.core.extensions.getDimension
import com.elrerix.core.extensions.setOnSafeClickListener
import com.elrerix.core.extensions.visible
import com.elrerix.icon.ItiIcon

internal fun ItiIcon.applyIconInfo(info: IconInfoVO) {
    visible()
    setAppearance(
        info.icon,
        false,
        color = info.color
    )
    applyAccessibility()
    setOnSafeClickListener {
        info.action.invoke()
    }
    // Passed as raw pixels, so the dimension value is not scaled again.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.dimen.iti_s_s))
    contentDescription = info.contentDescription
}

internal fun ItiIcon.applyIconClose(info: IconInfoVO) {
    visible()
    setAppearance(
        info.icon,
        false,
        color = info.color
    )
    applyAccessibility()
    // Unlike applyIconInfo, every click reaches the action.
    setOnClickListener(object: View.OnClickListener {
        override fun onClick(v: View){
            info.action.invoke()
        }
    })

    setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.dimen.iti_s_s))
    contentDescription = info.contentDescription
}
