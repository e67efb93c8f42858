package br.com.daldadex.iti.mybusinessmanage.presentation.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import android.view.ViewGroup

/**
 * The child view (at any depth) that carries [tag], or null when none does.
 */
fun ViewGroup.findByTag(tag: String): View? = findViewWithTag(tag)

/**
 * Whether this list position is the first one.
 */
fun Int.isFirstItem(): Boolean = this == 0

/**
 * The image a base64 text holds (a QR code from the api), or null when it holds none.
 */
fun String.toBitmap(): Bitmap? = runCatching {
    val bytes = Base64.decode(substringAfter(","), Base64.DEFAULT)
    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}.getOrNull()

/**
 * Slides the view sideways to [x] (a row's foreground uncovering its actions).
 */
fun View.translateX(x: Float) {
    translationX = x
}

/**
 * Slides the view back to its place.
 */
fun View.resetTranslationX() = translateX(0f)

/**
 * How far a row may be swiped, relative to the finger: the share of the row the actions list takes.
 */
fun View.scrollLimitOf(): Float {
    val parentWidth = (parent as? View)?.width ?: 0
    return if (parentWidth > 0) width.toFloat() / parentWidth else 1f
}

/**
 * Lets the actions of a row be reached (by touch and by accessibility) only while they are shown.
 */
fun ViewGroup.setActionsEnabled(enabled: Boolean) {
    isEnabled = enabled
    importantForAccessibility =
        if (enabled) View.IMPORTANT_FOR_ACCESSIBILITY_AUTO else View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    for (index in 0 until childCount) getChildAt(index).isEnabled = enabled
}
