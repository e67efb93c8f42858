/*
 * Each value reaches an observer only through an ObserverWrapper, which passes it on only when its
 * own pending flag is set. setValue raises the flag on every tracked wrapper just before dispatch,
 * and the wrapper clears it on delivery. The observers set links the wrappers to removeObserver.
 * toSingleEvent feeds another LiveData into this class.
 */
package itau.com.avimessenger.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Each value from the receiver is set again on the result, so it goes through the overridden
 * setValue and raises the pending flags.
 */
fun <T> LiveData<T>.toSingleEvent(): LiveData<T> {
    val result = LiveEvent<T>()
    result.addSource(this) {
        result.value = it
    }
    return result
}

/**
 * A LiveData whose each value reaches each observer once: an observer that attaches later, or
 * comes back after a configuration change, does not get the old value again.
 */
class LiveEvent<T> : MediatorLiveData<T>() {

    private val observers = mutableSetOf<ObserverWrapper<in T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = ObserverWrapper(observer)
        observers.add(wrapper)
        super.observe(owner, wrapper)
    }

    override fun observeForever(observer: Observer<in T>) {
        val wrapper = ObserverWrapper(observer)
        observers.add(wrapper)
        super.observeForever(wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // Accepts the wrapper or the caller's original observer; for the latter, only the first
        // wrapper whose observer is equal is removed.
        if (observer is ObserverWrapper && observers.remove(observer)) {
            super.removeObserver(observer)
            return
        }
        val iterator = observers.iterator()
        while (iterator.hasNext()) {
            val wrapper = iterator.next()
            if (wrapper.observer == observer) {
                iterator.remove()
                super.removeObserver(wrapper)
                break
            }
        }
    }

    override fun setValue(value: T?) {
        // Flags must be raised before super.setValue dispatches; otherwise onChanged would find
        // pending false and drop the value.
        observers.forEach { it.newValue() }
        super.setValue(value)
    }

    private class ObserverWrapper<T>(val observer: Observer<T>) : Observer<T> {
        private var pending = false

        override fun onChanged(value: T) {
            if (pending) {
                pending = false
                observer.onChanged(value)
            }
        }

        fun newValue() {
            pending = true
        }
    }
}
