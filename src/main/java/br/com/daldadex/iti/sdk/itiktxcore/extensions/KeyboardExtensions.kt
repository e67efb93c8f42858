/*
 * Shows and hides the soft keyboard, manages the focus of views, and turns an EditText into a
 * money field. Showing first requests focus, then asks the input method manager. Hiding uses a
 * window token, and each call quietly does nothing when the service cannot be obtained. Most entry
 * points are other names over showKeyboard or the Activity hideKeyboard. The money field rewrites
 * its whole text after every change, guarded by a flag.
 */
package br.com.daldadex.iti.sdk.itiktxcore.extensions

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import java.math.BigDecimal

// The soft keyboard and the focus of inputs.

private val Context.inputMethodManager: InputMethodManager?
    get() = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

/** Shows the keyboard for this view, taking the focus, or hides it. */
fun View.showKeyboard(show: Boolean) {
    if (show) {
        // Focus comes first, because showSoftInput acts on the focused view and may be ignored
        // otherwise.
        requestFocus()
        context.inputMethodManager?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    } else {
        context.inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
    }
}
fun View.setKeyboardVisible(visible: Boolean) = showKeyboard(visible)
fun View.toggleKeyboard(visible: Boolean) = showKeyboard(visible)
fun View.toggleSoftKeyboard(visible: Boolean) = showKeyboard(visible)
fun View.requestFocusAndShowKeyboard() = showKeyboard(true)
/** Hides the keyboard; [keepFocus] false also takes the focus from this view. */
fun View.hideKeyboard(keepFocus: Boolean) {
    showKeyboard(false)
    if (!keepFocus) clearFocus()
}

fun Activity.hideKeyboard() {
    // Any view of the window gives the same token, so the decor view stands in when nothing has
    // focus. Without a window, nothing happens.
    val view = currentFocus ?: window?.decorView ?: return
    inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
}
@JvmName("hideKeyboardOf")
fun hideKeyboard(activity: Activity) = activity.hideKeyboard()
fun Activity.hideSoftKeyboard() = hideKeyboard()
fun Activity.fechaFragmento() = hideKeyboard()

/** Whether the keyboard is shown over the fragment, or null without a view. */
fun Fragment.isInputVisible(): Boolean? =
    view?.let { ViewCompat.getRootWindowInsets(it)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false }

// Focus.
fun View.setEditTextFocus(focused: Boolean) = if (focused) showKeyboard(true) else hideKeyboard(false)
fun View.setInputFocus(focused: Boolean) = setEditTextFocus(focused)
fun View.setInputFocusable(focusable: Boolean) {
    // Both flags are set, so the view takes focus by keyboard navigation and by touch alike.
    isFocusable = focusable
    isFocusableInTouchMode = focusable
}
fun View.clearFocusState() {
    clearFocus()
    // Touch focusability is dropped as well, so a tap no longer focuses the view until
    // setInputFocusable turns it back on.
    isFocusableInTouchMode = false
}
fun EditText.moveCursorToEnd() = setSelection(text?.length ?: 0)

/**
 * Money input: digits are typed as cents and shown in pt-BR, "1234" reading "R$ 12,34".
 */
fun EditText.setupMonetary() {
    inputType = InputType.TYPE_CLASS_NUMBER
    addTextChangedListener(object : TextWatcher {
        // Replacing the text below fires afterTextChanged again, and this flag makes that nested
        // call return at once.
        private var editing = false
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            if (editing || s == null) return
            editing = true
            // All digits count, including those already formatted. "R$ 12,34" plus a typed 5
            // becomes 12345 cents and reads "R$ 123,45", while deleting the 4 gives "R$ 1,23".
            // Empty text gives "R$ 0,00".
            val cents = s.toString().onlyDigits().toBigDecimalOrNull() ?: BigDecimal.ZERO
            val formatted = cents.movePointLeft(2).formatCurrency()
            s.replace(0, s.length, formatted)
            editing = false
        }
    })
}
