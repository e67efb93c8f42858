/*
 * Routes lifecycle events to a ChatLifecycleObserver: ON_START calls onMoveToForeground, ON_STOP
 * calls onMoveToBackground, and every other event does nothing.
 */
package itau.com.avimessenger.builder.observer;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ChatLifecycleObserver_LifecycleAdapter implements GeneratedAdapter {
    final ChatLifecycleObserver mReceiver;

    ChatLifecycleObserver_LifecycleAdapter(ChatLifecycleObserver receiver) {
        this.mReceiver = receiver;
    }

    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The receiver gets no calls in the onAny pass; only the pass for a specific event
        // dispatches.
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_START) {
            // With a logger, the call runs only if approveCall permits it; without one it always
            // runs.
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                mReceiver.onMoveToForeground();
            }
            return;
        }

        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onMoveToBackground", 1)) {
                mReceiver.onMoveToBackground();
            }
            return;
        }
    }
}
