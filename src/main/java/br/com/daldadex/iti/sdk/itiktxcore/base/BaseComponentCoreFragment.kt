package br.com.daldadex.iti.sdk.itiktxcore.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import br.com.daldadex.iti.sdk.itiktxcore.util.AccessibilityComponent

/**
 * The fragments of the base screens: the view is inflated from [layout], views are found by id
 * on it, and the host's back button asks the topmost one first (see BaseComponentCoreActivity).
 */
abstract class BaseComponentCoreFragment(@LayoutRes private val layout: Int? = null) :
    Fragment(),
    AccessibilityComponent {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        layout?.let { inflater.inflate(it, container, false) }
            ?: super.onCreateView(inflater, container, savedInstanceState)

    /** The view with [id] in this fragment's view; there must be one. */
    fun <T : View> findViewById(@IdRes id: Int): T = checkNotNull(requireView().findViewById(id)) { "No view with id $id" }

    /** True consumes the back press: the screen stays and the fragment handles it. */
    open fun onBackPressed(): Boolean = false

    /** Whether the host goes on with its back navigation. */
    fun handleBackPressed(): Boolean = !onBackPressed()

    /** [listener] hears the accessibility events of this fragment's view. */
    fun addAccessibilityEventListener(listener: AccessibilityComponent.OnAccessibilityEventListener) {
        view?.let { attachAccessibilityListener(it, listener) }
    }
}
