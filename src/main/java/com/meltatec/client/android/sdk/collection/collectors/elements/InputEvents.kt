/*
 * Captures text typed into detected text views and forwards it to element observers as INPUT
 * events. Once start registers it on the event bus, each ViewsDetectedEvent adds a
 * TextListenerWrapper to every qualifying view, and the wrapper calls back into onTextChanged.
 * Each change is normalized by the utils object and sent to every observer only while the active
 * flag is set. Wrappers are tracked per view, so a view detected again gets its old watcher
 * removed rather than a second one stacked on top.
 */
package com.meltatec.client.android.sdk.collection.collectors.elements

import android.view.View
import android.widget.TextView
import com.meltatec.client.android.sdk.core.FeatureFlow
import com.meltatec.client.android.sdk.core.Utils
import com.meltatec.client.android.sdk.core.logging.Log
import com.meltatec.client.android.sdk.events.ViewsDetectedEvent
import com.meltatec.client.android.sdk.techicalServices.events.EventBusService
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean

internal class InputEvents : TextChangeDelegate, FeatureFlow {

    private lateinit var eventBus: EventBusService
    /**
     * Weak keys let detached views be collected, and because each wrapper refers to its view only
     * weakly, the stored value does not keep its own key alive.
     */
    private lateinit var wrappers: WeakHashMap<View, TextListenerWrapper>
    private lateinit var active: AtomicBoolean
    private lateinit var textUtils: Utils
    private lateinit var observers: List<ElementEventObserver>

    private fun attachWatcher(view: View) {

        // A view passes if it is a TextView focusable in touch mode, or if it is an EditText
        // regardless of focusability, so the cast below always succeeds.
        val notTextView: Boolean =
            !((view is android.widget.TextView) && view.isFocusableInTouchMode)

        if (notTextView && view !is android.widget.EditText) {
            return
        }

        view as TextView
        // Removes the watcher from an earlier detection, so each view keeps at most one watcher
        // from this class.
        detachWrapper(view)
        val wrapper: TextListenerWrapper = createWrapper(view)
        view.addTextChangedListener(wrapper)
        wrappers[view] = wrapper
    }

    private fun createWrapper(view: View): TextListenerWrapper {
        return TextListenerWrapper(view, this)
    }

    private fun setActive(isActive: Boolean) {
        active.set(isActive)
    }

    private fun detachWrapper(view: TextView) {
        if (wrappers.containsKey(view)) {
            view.removeTextChangedListener(wrappers[view])
        }
    }

    override fun stop() {
        eventBus.unregister(this)
        setActive(false)
    }

    private fun isActive(): Boolean {
        return active.get()
    }

    override fun onTextChanged(view: View?, text: CharSequence?, start: Int, before: Int, count: Int) {
        // Observers are notified one change at a time because the whole body is locked on this
        // instance.
        synchronized(this@InputEvents) {
            if (!isActive()) return
            if (text == null) return
            try {
                val normalizedText = textUtils.normalize(text.toString())
                for (observer in observers) {
                    // The length is that of the full current text, not of the changed span. For
                    // example, typing "abc" reports 3 together with the normalized text, and a
                    // view that has been collected is reported with hash 0.
                    observer.onEvent(ElementEventData(ElementEventType.INPUT, view?.hashCode() ?: 0, text.toString().length, normalizedText))
                }
            } catch (th: Throwable) {
                Log.analytics.logger.error("failed to capture input event", th)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onViewsDetected(options: ViewsDetectedEvent) {

        for (view: View in options.views) {
            attachWatcher(view)
        }
    }


    /**
     * Skipping when already active keeps the event bus from receiving a second registration.
     */
    override fun start() {
        if (isActive()) return
        eventBus.register(this)
        setActive(true)
    }

}
