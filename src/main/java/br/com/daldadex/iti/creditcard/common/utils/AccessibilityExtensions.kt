package br.com.daldadex.iti.creditcard.common.utils

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.InputMethodManager

/** Text as a screen reader reads it: line breaks become spaces. */
fun String.accessibleLabel(): String = replace("\n", " ").trim()

fun View.requestAccessibilityFocus() {
    post { sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED) }
}

fun Activity.moveAccessibilityFocusTo(view: View) = view.requestAccessibilityFocus()

fun Activity.clearAccessibilityFocus() {
    currentFocus?.clearFocus()
}

fun Activity.resetAccessibilityFocus() {
    window.decorView.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED)
}

/** Hides the view and its children from the screen reader while [enabled] is false. */
fun View.setAccessibilityEnabled(enabled: Boolean) {
    importantForAccessibility = if (enabled) {
        View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
    } else {
        View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    }
}

fun View.setImportantForAccessibility(important: Boolean) = setAccessibilityEnabled(important)

fun View.setActionButtonContentDescription(description: String) {
    contentDescription = description
}

fun Activity.showKeyboard(view: View) {
    view.requestFocus()
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * With a hardware keyboard, Enter on the input moves the focus to the button; the event still goes
 * on to the activity's own dispatch.
 */
fun handleKeyEvent(activity: Activity, event: KeyEvent?, fieldInput: View, button: View): Boolean {
    if (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP &&
        activity.currentFocus?.let { it == fieldInput || it.parent == fieldInput } == true
    ) {
        return button.requestFocus()
    }
    return false
}

fun dispatchKeyboardForFocus(activity: Activity, event: KeyEvent?, fieldInput: View, button: View): Boolean =
    handleKeyEvent(activity, event, fieldInput, button)
