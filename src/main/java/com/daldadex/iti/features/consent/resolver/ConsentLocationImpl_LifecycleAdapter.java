/*
 * Relays AndroidX Lifecycle events to a ConsentLocationImpl and calls its cancel when the owner is
 * destroyed. ON_ANY dispatch and every other event do nothing.
 */
package com.daldadex.iti.features.consent.resolver;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ConsentLocationImpl_LifecycleAdapter implements GeneratedAdapter {
  final ConsentLocationImpl mReceiver;

  ConsentLocationImpl_LifecycleAdapter(ConsentLocationImpl receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      // When a logger is given, cancel runs only if the logger approves the call, which avoids a
      // second call for the same event.
      if (!hasLogger || logger.approveCall("cancel", 1)) {
        mReceiver.cancel();
      }
    }
  }
}
