/*
 * Supplies a new OverlayPanel, built with the Context taken from its provider, on every get call.
 */
package com.cyvaren.mobile.sdk._internal.impl.view;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverlayPanelFactory implements Factory<OverlayPanel> {

  private Provider<Context> contextProvider;

  @Override
  public OverlayPanel get() {
    return newInstance();
  }

  public OverlayPanel newInstance() {
    OverlayPanel instance = new OverlayPanel(contextProvider.get());
    return instance;
  }

}
