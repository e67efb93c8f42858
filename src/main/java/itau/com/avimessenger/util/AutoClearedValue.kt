/*
 * Property delegate for a Fragment that stores a value until the fragment's lifecycle reaches
 * ON_DESTROY, then drops it so the fragment no longer keeps it reachable.
 */
package itau.com.avimessenger.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AutoClearedValue<T : Any>(fragment: Fragment) : ReadWriteProperty<Fragment, T> {

    private var _value: T? = null

    init {
        // The observer watches the fragment's own lifecycle, not its view lifecycle, so the value
        // outlives view recreation until the fragment itself is destroyed.
        fragment.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                _value = null
            }
        })
    }

    /**
     * Throws IllegalStateException when read before the first set or after ON_DESTROY has cleared
     * the value.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val value = _value
            ?: throw IllegalStateException("should never call auto-cleared-value get when it might not be available")
        val i = flowStateA + 71
        flowStateB = i % 128
        val i2 = i % 2
        val i3 = flowStateA + 39
        flowStateB = i3 % 128
        return value
    }

    /**
     * A value set after ON_DESTROY is stored but never cleared again, because the observer has
     * already run.
     */
    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val i = flowStateA + 87
        flowStateB = i % 128
        val i2 = i % 2
        _value = value
        val i3 = flowStateB + 23
        flowStateA = i3 % 128
        val i4 = i3 % 2
    }

    companion object {
        // Flow-state counters: flowStateA always stays odd and flowStateB even.
        @JvmStatic
        private var flowStateB = 0

        @JvmStatic
        private var flowStateA = 1
    }
}
