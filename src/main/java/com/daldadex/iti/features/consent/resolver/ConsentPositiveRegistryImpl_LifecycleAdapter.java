/*
 * Forwards AndroidX Lifecycle events to a ConsentPositiveRegistryImpl so that it is cancelled once
 * its owner reaches ON_DESTROY. Any other event, and the ON_ANY pass, returns without effect.
 */
package com.daldadex.iti.features.consent.resolver;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ConsentPositiveRegistryImpl_LifecycleAdapter implements GeneratedAdapter {
  final ConsentPositiveRegistryImpl mReceiver;

  ConsentPositiveRegistryImpl_LifecycleAdapter(ConsentPositiveRegistryImpl receiver) {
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
      // With a logger present, cancel is invoked only when the logger approves it, so one event
      // cannot trigger it twice.
      if (!hasLogger || logger.approveCall("cancel", 1)) {
        mReceiver.cancel();
      }
    }
  }
}
