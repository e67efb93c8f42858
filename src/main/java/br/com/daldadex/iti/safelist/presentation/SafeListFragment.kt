/*
 * Base fragment that sends system back presses to navigateBack and forwards accessibility focus
 * calls to an AccessibilityFocusDelegateImpl. After its view is created it registers the back
 * callback against the view lifecycle and requests focus on the root view. onResume turns the
 * callback and focus back on, and onStop turns the callback off, so a stopped fragment stops
 * taking back presses. navigateBack pops the back stack and finishes the activity when
 * popBackStack returns false; subclasses may override it.
 */
package br.com.daldadex.iti.safelist.presentation

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import br.com.daldadex.iti.safelist.extensions.popBackStack
import br.com.daldadex.iti.safelist.presentation.focus.AccessibilityFocusDelegate
import br.com.daldadex.iti.safelist.presentation.focus.AccessibilityFocusDelegateImpl
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment

open class SafeListFragment(
    @LayoutRes layoutId: Int?
) : BaseComponentCoreFragment(layoutId), AccessibilityFocusDelegate {
    private val focusDelegate = AccessibilityFocusDelegateImpl()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // added again on each new view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        requestFocus(view)
    }

    /**
     * Created enabled as a property initializer, so it already exists when onViewCreated registers
     * it.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this@SafeListFragment.navigateBack()
        }
    }

    open fun navigateBack() {
        if (!popBackStack()) {
            activity?.finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Needed on every resume because onStop disables it.
        backPressedCallback.isEnabled = true
        setFocusEnabled(true)
    }

    override fun onStop() {
        super.onStop()
        backPressedCallback.isEnabled = false
    }

    /**
     * This and the two methods below only forward to focusDelegate.
     */
    override fun setFocusAction(action: () -> Unit) {
        focusDelegate.setFocusAction(action)
    }

    override fun requestFocus(view: View) {
        focusDelegate.requestFocus(view)
    }

    override fun setFocusEnabled(enabled: Boolean) {
        focusDelegate.setFocusEnabled(enabled)
    }
}
