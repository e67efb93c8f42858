/*
 * Turns stability readings from the event bus into focus requests and reports each focus outcome
 * back on the bus. A request is posted as a CameraSourceStateEvent carrying the inner dispatcher.
 * When the camera side calls the dispatcher's onFocusResult, it clears the in-flight flag, posts a
 * FocusChangedEvent, fires and drops the one-shot callbacks, and then requests again. The
 * subscriber methods only receive events between start, which registers on the bus, and stop,
 * which unregisters.
 */
package com.cyvaren.mobile.sdk._internal.impl.camera.focus;

import com.cyvaren.mobile.sdk._internal.IBus;
import com.cyvaren.mobile.sdk._internal.camera.CameraController;
import com.cyvaren.mobile.sdk._internal.camera.CameraEngine;
import com.cyvaren.mobile.sdk._internal.camera.CameraMode;
import com.cyvaren.mobile.sdk._internal.camera.FocusController;
import com.cyvaren.mobile.sdk._internal.impl.event.CameraEngineEvent;
import com.cyvaren.mobile.sdk._internal.impl.event.CameraSourceStateEvent;
import com.cyvaren.mobile.sdk._internal.impl.event.FocusChangedEvent;
import com.cyvaren.mobile.sdk._internal.impl.event.StabilityEvent;
import com.cyvaren.mobile.sdk._internal.impl.event.SurfaceChangedEvent;
import com.cyvaren.mobile.sdk._internal.impl.event.TimestampedEvent;
import com.squareup.otto.Subscribe;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

/**
 * Requests focus when stability rises above 75. After each result it requests focus again, unless
 * the surface was last reported not ready.
 */
public class AutoFocusController implements FocusController {

  @Inject
  IBus _bus;

  /**
   * True while a request is in flight. startFocus returns early while it is set and only
   * onFocusResult clears it, so at most one request is outstanding.
   */
  private boolean focusRequested = false;
  /**
   * Starts false, so the first reading above 75 counts as a rising edge.
   */
  private boolean wasInFocus;
  private boolean pendingSurfaceFocus = false;
  private final CallbackDispatcher callbacks = new CallbackDispatcher();

  @Inject
  public AutoFocusController(IBus bus) {
    super();
    if (bus == null) {
      throw new IllegalArgumentException("bus cannot be null");
    }
    _bus = bus;
  }

  @Subscribe
  public void onBrightnessChanged(StabilityEvent event) {
    // The comparison is strict: a stability of 75 counts as unstable and 76 as stable.
    boolean inFocus = event.stability > 75;
    if (!wasInFocus && inFocus) {
      startFocus();
    }
    else if (wasInFocus && !inFocus) {
      // Only a falling edge posts, so repeated low readings post nothing.
      _bus.post(new FocusChangedEvent(false));
    }
    wasInFocus = inFocus;
  }


  private void startFocus() {
    if (focusRequested) {
      return;
    }
    focusRequested = true;
    CameraSourceStateEvent event =
        new CameraSourceStateEvent(callbacks);
    _bus.post(event);
  }

  @Override
  public void addCallback(CameraController controller) {
    callbacks.register(controller);
  }

  @Subscribe
  public void onSurfaceChanged(SurfaceChangedEvent event) {
    if (event.surfaceReady) {
      pendingSurfaceFocus = false;
      startFocus();
    }
    else {
      // While the flag is set the dispatcher stops re-requesting focus after each result; it is
      // reset when the surface is reported ready again.
      pendingSurfaceFocus = true;
    }
  }

  @Override
  public void start(CameraEngine engine) {
    // Registering first makes the subscriber methods live before the events below are posted.
    _bus.register(this);
    engine.setMode(CameraMode.AUTO);
    _bus.post(new CameraEngineEvent(engine));
    _bus.post(new TimestampedEvent());
    _bus.post(new CameraSourceStateEvent());
  }

  @Override
  public void stop() {
    _bus.unregister(this);
  }

  // Notifies registered callbacks once per focus result, then requests focus again
  class CallbackDispatcher implements CameraController {
    private final Set<CameraController> callbackSet = new HashSet<CameraController>();
    private CallbackDispatcher() { }

    void register(CameraController c) {
      callbackSet.add(c);
    }

    @Override
    public void onFocusResult(boolean result) {
      // Cleared before the startFocus call below so that the re-request passes its guard.
      focusRequested = false;
      _bus.post(new FocusChangedEvent(result));
      for (CameraController c : callbackSet) {
        c.onFocusResult(result);
      }
      // Callbacks fire once, so a controller must call addCallback again to hear the next result.
      callbackSet.clear();
      if (!pendingSurfaceFocus) {
        startFocus();
      }
    }
  }
}
