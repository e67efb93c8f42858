/*
 * Provides a property delegate that builds a ViewBinding from the fragment's root view on the
 * first read and returns the same binding on later reads. The delegate also observes the view
 * lifecycle, and onDestroy clears the cache, so the first read after a new view is created builds
 * a fresh binding.
 */
package br.com.daldadex.iti.cardonfile.libraries.customview.base

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// Caches the binding until the fragment's view lifecycle is destroyed.
inline fun <T : ViewBinding> Fragment.viewBinding(crossinline factory: (View) -> T): ReadOnlyProperty<Fragment, T> {
    return object : ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {
        private var cachedBinding: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            val binding = cachedBinding
            if (binding != null) {
                return binding
            }

            val newBinding = factory(requireView())
            val lifecycle = viewLifecycleOwner.lifecycle
            // Every state except DESTROYED passes this check. On a destroyed view lifecycle the
            // binding is returned but not cached, and no observer is added.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                lifecycle.addObserver(this)
                cachedBinding = newBinding
            }
            return newBinding
        }

        override fun onDestroy(owner: LifecycleOwner) {
            cachedBinding = null
        }
    }
}
