/*
 * Reports when detected views gain or lose focus to a list of element observers. After start
 * registers the instance on the event bus, each ViewsDetectedEvent wraps every view that is
 * focusable in touch mode in a wrapper from the factory, with this class as its callback. The
 * wrapper's focus changes then come back through onFocusChange, which always records the view's
 * hash but only emits FOCUS or BLUR events while the active flag is set. Stop unregisters from the
 * bus and clears the flag, and wrappers already installed stay on their views.
 */
package com.meltatec.client.android.sdk.collection.collectors.elements

import android.view.View
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.meltatec.client.android.sdk.core.FeatureFlow
import com.meltatec.client.android.sdk.core.logging.Log
import com.meltatec.client.android.sdk.events.ViewsDetectedEvent
import com.meltatec.client.android.sdk.techicalServices.events.EventBusService
import com.meltatec.client.android.sdk.wrappers.FocusChangeWrapper
import com.meltatec.client.android.sdk.wrappers.FocusChangeWrapperFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

internal class FocusChange : View.OnFocusChangeListener, FeatureFlow {

    private lateinit var observers: List<ElementEventObserver>
    private lateinit var eventBus: EventBusService
    private lateinit var active: AtomicBoolean
    /**
     * Holds only the most recently created wrapper, since each attachWrapper call overwrites it.
     */
    private var focusListener: View.OnFocusChangeListener? = null
    private lateinit var wrapperFactory: FocusChangeWrapperFactory
    /**
     * Updated on both focus and blur, so it holds the hash of whichever view changed focus last,
     * not necessarily the one focused now.
     */
    private lateinit var lastFocusedHash: AtomicInteger

    private fun setActive(isActive: Boolean) {
        active.set(isActive)
    }

    private fun isActive(): Boolean {
        return active.get()
    }

    private fun attachWrapper(view: View) {
        // Views that cannot take focus by touch are left untouched and never report focus events.
        if (!view.isFocusableInTouchMode) return
        detachWrapper(view)
        // The factory receives this instance, which lets the wrapper's focus callbacks reach
        // onFocusChange.
        focusListener = wrapperFactory.create(view, this)
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(view, focusListener)
        // A view that is already focused when wrapped gets no focus transition, so a FOCUS event
        // is sent at once to cover it.
        val hasFocus = view.hasFocus()
        if (hasFocus) {
            onFocusChange(view, true)
        }
    }

    // Puts back the listener held by an existing wrapper before wrapping again
    private fun detachWrapper(view: View) {
        val focusChangeListener: View.OnFocusChangeListener? = view.onFocusChangeListener
        if (focusChangeListener is FocusChangeWrapper) {
            val wrapped: View.OnFocusChangeListener? = focusChangeListener.wrappedListener
            InstrumentationCallbacks.setOnFocusChangeListenerCalled(view, wrapped)
        }
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        try {
            // Recorded before the active check, so getLastFocusedHash keeps updating even after
            // stop.
            lastFocusedHash.set(view.hashCode())
            val type = if (hasFocus) ElementEventType.FOCUS else ElementEventType.BLUR
            if (isActive()) {
                for (observer in observers) {
                    // Focus events carry no text, so the length is 0 and the text is empty.
                    observer.onEvent(ElementEventData(type, view.hashCode(), 0, ""))
                }
            }
        } catch (th: Throwable) {
            Log.analytics.logger.error("focus change error", th)
        }

    }

    override fun stop() {
        eventBus.unregister(this)
        setActive(false)
    }

    /**
     * Runs on the main thread because attaching reads and replaces listeners on the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onViewsDetected(options: ViewsDetectedEvent) {

        for (view in options.views) {
            attachWrapper(view)
        }
    }

    override fun start() {
        // Returning early on a second start avoids registering the same subscriber on the bus
        // twice.
        if (isActive()) return
        eventBus.register(this)
        setActive(true)
    }

    fun getLastFocusedHash(): Int {
        return lastFocusedHash.get()
    }
}
