package br.com.daldadex.iti.mygoals.presentation.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.accessibility.AccessibilityEvent
import android.view.View
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.daldadex.ids.components.base.BaseTextField
import com.daldadex.ids.components.extension.resolveColor
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader

// ---- visibility and animation ------------------------------------------------------------------

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.show() = visible()

fun View.fadeIn(duration: Long = FADE_DURATION) {
    alpha = 0f
    visible()
    animate().alpha(1f).setDuration(duration).start()
}

fun View.fadeOut(duration: Long = FADE_DURATION) {
    animate().alpha(0f).setDuration(duration).withEndAction { visibility = View.GONE }.start()
}

private const val FADE_DURATION = 300L

// ---- backgrounds and status bar (theme colour attributes) ---------------------------------------

/** Paints the window behind the fragment with the theme colour [attr]. */
fun Fragment.setBackgroundColorAttr(@AttrRes attr: Int) {
    activity?.setWindowBackgroundAttr(attr)
}

fun Fragment.setBackground(@AttrRes attr: Int) = setBackgroundColorAttr(attr)

fun Fragment.setBackgroundAttr(@AttrRes attr: Int) = setBackgroundColorAttr(attr)

fun Fragment.applyBackgroundColor(@AttrRes attr: Int) = setBackgroundColorAttr(attr)

fun Fragment.applyColorAttr(@AttrRes attr: Int) = setBackgroundColorAttr(attr)

fun Fragment.updateBackground(@AttrRes attr: Int) = setBackgroundColorAttr(attr)

fun Fragment.setWindowBackgroundAttr(@AttrRes attr: Int) = setBackgroundColorAttr(attr)

fun Activity.setWindowBackgroundAttr(@AttrRes attr: Int) {
    window.setBackgroundDrawable(ColorDrawable(resolveColor(attr)))
}

/** Paints the status bar with the theme colour [attr]. */
fun Activity.setStatusBarColor(@AttrRes attr: Int) {
    window.statusBarColor = resolveColor(attr)
}

fun Activity.changeStatusBarColor(@AttrRes attr: Int) = setStatusBarColor(attr)

fun Fragment.setStatusBarColor(@AttrRes attr: Int) {
    activity?.setStatusBarColor(attr)
}

fun Fragment.changeStatusBarColor(@AttrRes attr: Int) = setStatusBarColor(attr)

fun Fragment.setupStatusBarColor(@AttrRes attr: Int) = setStatusBarColor(attr)

/** Lays the screen out under the status bar, on the theme's base background. */
fun Activity.configureWindow() = setWindowBackgroundAttr(com.daldadex.ids.components.R.attr.ids_color_bg_base)

fun Activity.setupWindow() = configureWindow()

/** Turns the fragment's views on or off while a request runs. */
fun Fragment.setFragmentEnabled(enabled: Boolean) {
    view?.let { setEnabledTree(it, enabled) }
}

private fun setEnabledTree(view: View, enabled: Boolean) {
    view.isEnabled = enabled
    if (view is android.view.ViewGroup) for (i in 0 until view.childCount) setEnabledTree(view.getChildAt(i), enabled)
}

// ---- text fields and headers ----------------------------------------------------------------------

fun BaseTextField.limitLength(maxLength: Int) {
    this.maxLength = maxLength
}

fun BaseTextField.limitTextLength(maxLength: Int) = limitLength(maxLength)

fun BaseTextField.setMaxLength(maxLength: Int) = limitLength(maxLength)


/** Shows the field as filled while it holds text, idle otherwise. */
fun BaseTextField.updateFieldState() =
    onInputStateChanged(if (hasText()) BaseTextField.InputState.Filled else BaseTextField.InputState.Idle)

/** The goal screens' header: back arrow shown. */
fun IdsNavigationHeader.applyDefaultStyle() = setBackIconVisible(true)

fun IdsNavigationHeader.configure() = applyDefaultStyle()

fun IdsNavigationHeader.setupHeader() = applyDefaultStyle()

/** Moves the screen reader to the header, so the screen's title is read first. */
fun IdsNavigationHeader.announceHeader() = sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

// ---- theme drawables ----------------------------------------------------------------------------

/** The drawable that the theme attribute [attr] points at, or null. */
fun Context.drawableFromAttr(@AttrRes spotId: Int): Drawable? {
    val value = android.util.TypedValue()
    if (!theme.resolveAttribute(spotId, value, true) || value.resourceId == 0) return null
    return ContextCompat.getDrawable(this, value.resourceId)
}

fun Context?.getDrawableFromAttr(@AttrRes attr: Int): Drawable? = this?.drawableFromAttr(attr)

fun Context.resolveAttr(@AttrRes attr: Int): Drawable? = drawableFromAttr(attr)

fun resolveDrawable(context: Context, @AttrRes attr: Int): Drawable? = context.drawableFromAttr(attr)

fun ImageView.setStickerImage(@AttrRes spotId: Int) {
    setImageDrawable(context.drawableFromAttr(spotId))
}

fun Context.findActivity(): Activity? {
    var current: Context? = this
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}
