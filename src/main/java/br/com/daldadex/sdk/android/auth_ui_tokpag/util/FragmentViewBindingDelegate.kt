/*
 * Gives a fragment lazy access to its view binding. The first read builds the binding from the
 * current view and caches it, and an observer clears the cache when that view is destroyed, so a
 * recreated view gets a new binding.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** The view binding of a fragment's view, made on first read and dropped when the view is destroyed. */
class FragmentViewBindingDelegateExt<T : ViewBinding>(
    private val fragment: Fragment,
    private val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        // Reading viewLifecycleOwner with no view throws, so read the binding only while the view
        // exists.
        val owner = fragment.viewLifecycleOwner
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding = null
            }
        })
        return viewBindingFactory(thisRef.requireView()).also { binding = it }
    }
}
