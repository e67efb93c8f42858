package br.com.daldadex.iti.mybusinessmanage.presentation.customviews.extensions

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.mybusinessmanage.data.model.IconInfoVO
import com.elrerix.icon.ItiIcon
import com.elrerix.ititextviewicon.ItiTextViewIcon

/**
 * Shows [info]'s glyph in its colour, reads its description and runs its action on a tap.
 */
fun ItiIcon.applyInfo(info: IconInfoVO) {
    visibility = View.VISIBLE
    setAppearance(info.icon, false, color = info.color)
    contentDescription = info.contentDescription
    setOnClickListener { info.action.invoke() }
}

/**
 * Shows [text]; a blank text hides the view and runs [onHidden], so its neighbours can take the room.
 */
fun TextView.bindText(text: String, onHidden: () -> Unit) {
    if (text.isNotBlank()) {
        visibility = View.VISIBLE
        this.text = text
    } else {
        visibility = View.GONE
        onHidden()
    }
}

/**
 * Shows the icon glyph [code] in [colorRes] (0 keeps the current colour); a blank code hides the icon
 * and runs [onHidden].
 */
fun ItiTextViewIcon.bindIcon(code: String, colorRes: Int, onHidden: () -> Unit) {
    if (code.isNotBlank()) {
        visibility = View.VISIBLE
        text = code
        if (colorRes != 0) setTextColor(ContextCompat.getColor(context, colorRes))
    } else {
        visibility = View.GONE
        onHidden()
    }
}

/**
 * Whether [name] is the name of a drawable of this app.
 */
fun Context.isDrawableResName(name: String): Boolean =
    resources.getIdentifier(name, "drawable", packageName) != 0

fun Any?.isPresent(): Boolean = this != null
