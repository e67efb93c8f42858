/*
 * Window and view helpers for screens: blocking touches, hiding the keyboard, toggling
 * edge-to-edge full screen, and swallowing back presses. Each helper acts on the host activity's
 * window, input service or back dispatcher.
 */
package br.com.daldadex.iti.collateral.utils

import android.app.Activity
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.rootView

fun Fragment.enableActivity(enabled: Boolean) {
  // FLAG_NOT_TOUCHABLE stops the window receiving touch events, so while disabled the whole screen
  // ignores taps until the flag is cleared.
  val flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE

  if (!enabled) {
    activity?.window?.setFlags(flags, flags)
  } else {
    activity?.window?.clearFlags(flags)
  }
}

fun Activity.enableActivity(enabled: Boolean) {
  val flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE

  if (!enabled) {
    window?.setFlags(flags, flags)
  } else {
    window?.clearFlags(flags)
  }
}

fun Fragment.hideKeyboard() {
  val activity = this.activity
  val inputMethodManager =
    activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
  // With no focused view, a new unattached View stands in, and its window token is null.
  val view = activity?.currentFocus ?: View(activity)
  var windowToken: IBinder? = view.windowToken

  // From Android P onward, the content view's window token replaces the focused view's.
  if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
    windowToken = activity?.findViewById<View>(android.R.id.content)?.windowToken
  }

  inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
}

fun Activity.hideSystemUIAndSetFullFragment() {
  val view = rootView()
  if (view != null) {
    // Lays content behind the system bars, hides them, and lets the window extend past the screen
    // limits; the show variant undoes each step. Both skip everything when rootView() returns
    // null.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    WindowInsetsControllerCompat(window, view).hide(WindowInsetsCompat.Type.systemBars())
    window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
  }
}

fun Activity.showSystemUIAndSetDefaultFragment() {
  val view = rootView()
  if (view != null) {
    WindowCompat.setDecorFitsSystemWindows(window, true)
    WindowInsetsControllerCompat(window, view).show(WindowInsetsCompat.Type.systemBars())
    window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
  }
}

/**
 * Registers an enabled callback tied to the view lifecycle; it consumes back presses and only
 * logs, and is removed once the view is destroyed. Call it only after the view exists, because
 * viewLifecycleOwner throws before then.
 */
fun Fragment.disableBackButtonClick() {
  val callback: OnBackPressedCallback =
    object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        Log.d("handleOnBackPressed", "handleOnBackPressed: ")
      }
    }
  requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
}
