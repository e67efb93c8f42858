/*
 * Base fragment for the module's screens that wires back handling and a one-shot accessibility
 * focus hook. Back presses go to handleBack, and the callback is enabled in onResume and disabled
 * in onStop. After each resume, the first accessibility event on the root view calls
 * onFocusRequested, which subclasses can override.
 */
package br.com.daldadex.iti.limits.presentation

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent

import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes

import br.com.daldadex.iti.limits.extensions.navigateUp
import br.com.daldadex.iti.limits.routes.LimitsExternalRouter
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.util.AccessibilityComponent

import org.koin.android.ext.android.inject

open class LimitsFragment(@LayoutRes layoutId: Int?): BaseComponentCoreFragment(layoutId) {

    val router: LimitsExternalRouter by inject()

    private var resumed: Boolean = false

    private val onBackPressedCallback = object: OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding the callback to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not stack duplicate callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        attachAccessibilityListener(view, object : AccessibilityComponent.OnAccessibilityEventListener {
            override fun onAccessibilityEvent(event: AccessibilityEvent) {
                if (resumed) {
                    // The flag is cleared before the hook runs, so only the first event after each
                    // resume requests focus.
                    resumed = false
                    onFocusRequested()
                }
            }
        })
    }

    protected open fun onFocusRequested() { }

    override fun onResume() {
        super.onResume()
        onBackPressedCallback.isEnabled = true
        resumed = true
    }

    override fun onStop() {
        super.onStop()
        // Disabling the callback lets back presses fall through to other handlers while this
        // fragment is stopped.
        onBackPressedCallback.isEnabled = false
    }

    open fun handleBack() {
        // navigateUp returns false when nothing sits above the current destination, so the
        // activity is closed instead.
        if (!navigateUp()) {
            activity?.finish()
        }
    }
}
