/*
 * Finds design-system components in a view tree and builds a view's content description by
 * appending text.
 */
package br.com.daldadex.iti.setup.core.extension

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.daldadex.ids.components.button.IdsFixedButtonLayout
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader

/**
 * Searches depth-first and checks the view before its children, so the first match in child order
 * wins.
 */
private fun <T : View> View.findFirst(type: Class<T>): T? = when {
    type.isInstance(this) -> type.cast(this)
    this is ViewGroup -> children.firstNotNullOfOrNull { it.findFirst(type) }
    else -> null
}

/** The fixed button layout in this tree; none when the screen has no button text. */
fun View.findFixedButtonLayout(buttonText: String?): IdsFixedButtonLayout? =
    buttonText?.let { findFirst(IdsFixedButtonLayout::class.java) }

fun View.findNavigationHeader(): IdsNavigationHeader? = findFirst(IdsNavigationHeader::class.java)

/**
 * Divides the pixel width by the density: 540 px at density 3 gives 180 dp. It gives 0 before
 * layout.
 */
fun View.widthInDp(context: Context): Float = width / context.resources.displayMetrics.density

fun View.addAccessibilityText(text: CharSequence?, separator: String) {
    // A null text or description adds nothing, but the separator is still appended.
    contentDescription = "${contentDescription ?: ""}${text ?: ""}$separator"
}

fun View.appendAccessibilityText(text: CharSequence) {
    contentDescription = "${contentDescription ?: ""}$text"
}

fun View.addContentDescription(text: String, separator: String) = addAccessibilityText(text, separator)

fun View.addLastContentDescription(text: String) = appendAccessibilityText(text)
