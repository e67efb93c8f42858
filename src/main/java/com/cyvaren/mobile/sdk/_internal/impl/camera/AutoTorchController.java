/*
 * Switches the camera torch on automatically when preview frames are too dark, driven entirely by
 * bus events. Flash-mode, pause, camera-ready, threshold and interval events set shared state, and
 * each preview frame goes through shouldProcess, the luminance check and, when armed, enableTorch.
 * While armed every frame is measured, and the torch lights once luminance has stayed below the
 * threshold for frameInterval consecutive measured frames. When not armed, only every
 * frameInterval-th frame is measured. Each measured frame, and each pause that turns the torch
 * off, posts a TorchLuminanceData event with the latest value and torch state.
 */
package com.cyvaren.mobile.sdk._internal.impl.camera;

import com.cyvaren.kmc.kui.uicontrols.data.Flash;
import com.cyvaren.mobile.sdk._internal.IBus;
import com.cyvaren.mobile.sdk._internal.camera.CameraDevice2;
import com.cyvaren.mobile.sdk._internal.impl.event.BooleanHolder;
import com.cyvaren.mobile.sdk._internal.impl.event.CameraFlashUpdatedBusEvent;
import com.cyvaren.mobile.sdk._internal.impl.event.CameraReadyBusEvent;
import com.cyvaren.mobile.sdk._internal.impl.event.FlashModeBusEvent;
import com.cyvaren.mobile.sdk._internal.impl.event.IntCodeEvent;
import com.cyvaren.mobile.sdk._internal.impl.event.IntValueEvent;
import com.cyvaren.mobile.sdk._internal.impl.event.PreviewImageReadyBusEvent;
import com.cyvaren.mobile.sdk._internal.impl.event.TorchLuminanceData;
import com.cyvaren.mobile.sdk.luminance.LuminanceCalculator;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class AutoTorchController {
  private IBus bus = null;
  private CameraDevice2 camera = null;
  private LuminanceCalculator lumi = null;
  private int lumaThreshold = 0;
  private int frameInterval = 0;
  /**
   * Advanced only inside isSampleFrame, which runs only when not paused, a camera is known and the
   * controller is not armed.
   */
  private int frameCounter = 0;
  /**
   * Consecutive measured frames below the threshold; a measured frame at or above it resets the
   * count to 0.
   */
  private int belowThresholdCount = 0;
  private int lastLumaValue = 0;
  /**
   * Arming flag: while true, every frame is measured and the torch may be switched on.
   */
  private boolean torchPending = false;
  private boolean paused = false;
  private boolean torchOn = false;
  private boolean lumaBelowThreshold = false;

  @Inject
  public AutoTorchController(IBus bus, LuminanceCalculator lumi) {
    // Passing -1 for both lets the constructor's clamps apply, giving a threshold and an interval
    // of 0 until bus events set them.
    this(bus, lumi, -1, -1);
  }

  public AutoTorchController(IBus bus, LuminanceCalculator lumi, int lumaThreshold,
      int frameInterval) {
    if (bus == null) {
      throw (new IllegalArgumentException("bus cannot be null"));
    }
    if (lumi == null) {
      throw (new IllegalArgumentException("lumi cannot be null"));
    }
    this.bus = bus;
    this.lumi = lumi;
    // Negative values become 0; with an interval of 0, isSampleFrame never fires, so frames are
    // measured only while armed.
    this.lumaThreshold =
        (lumaThreshold > -1 ? lumaThreshold : 0);
    this.frameInterval =
        (frameInterval > -1 ? frameInterval : 0);
    bus.register(this);
  }

  @Subscribe
  public void onFlashEvent(FlashModeBusEvent evt) {
    // Choosing auto-torch clears every counter and arms the controller; any other mode only
    // disarms it and leaves the flash and torchOn unchanged.
    if (evt.flash == Flash.AUTOTORCH) {
      frameCounter = 0;
      belowThresholdCount = 0;
      lastLumaValue = 0;
      torchPending = true;
      torchOn = false;
      lumaBelowThreshold = false;
    }
    else {
      torchPending = false;
    }
  }

  @Subscribe
  public void onCameraReady(CameraReadyBusEvent evt) {
    camera = evt.camera;
  }

  @Subscribe
  public void onThresholdEvent(IntValueEvent evt) {
    // Any value of 0 or below becomes 0.
    lumaThreshold = (evt.value > 0 ? evt.value : 0);
  }

  @Subscribe
  public void onIntervalEvent(IntCodeEvent evt) {
    frameInterval = (evt.value > 0 ? evt.value : 0);
  }

  @Subscribe
  public void onPausedEvent(BooleanHolder bh) {
    paused = bh.flag;
    // Pausing with the torch lit turns the flash off and reports the change; resuming with the
    // torch off re-arms with fresh counters; the other two combinations only store the flag.
    if (paused && torchOn) {
      camera.setFlash(Flash.OFF);
      bus.post(new CameraFlashUpdatedBusEvent(camera));
      torchOn = false;
      bus.post(new TorchLuminanceData(lastLumaValue, lumaBelowThreshold, torchOn));
    }
    else if (!paused && !torchOn) {
      frameCounter = 0;
      belowThresholdCount = 0;
      torchPending = true;
    }
  }

  @Subscribe
  public void onPreviewImageReady(PreviewImageReadyBusEvent evt) {
    boolean belowThreshold = false;
    boolean enableTorch = false;
    if (shouldProcess()) {
      lastLumaValue = lumi.calculateLuminance(evt.data, evt.width, evt.height);
      lumaBelowThreshold = checkLumaBelowThreshold(lastLumaValue);
      belowThreshold = lumaBelowThreshold;
      // Example with threshold 50 and interval 3: armed frames measuring 40, 40 and 40 give counts
      // 1, 2 and 3, so the third frame lights the torch, while a 60 in between resets the count to
      // 0.
      if (canEnableTorch(belowThreshold)) {
        enableTorch = enableTorch();
        torchOn = enableTorch;
      }
      bus.post(new TorchLuminanceData(lastLumaValue, belowThreshold, torchOn));
    }
  }

  private boolean canEnableTorch(boolean belowThreshold) {
    return (torchPending && belowThreshold && hasEnoughMisses());
  }

  private boolean enableTorch() {
    camera.setFlash(Flash.TORCH);
    bus.post(new CameraFlashUpdatedBusEvent(camera));
    torchPending = false;
    // With both counters at -1, the next frame's ++ gives 0, and 0 % interval is 0, so the frame
    // right after lighting is measured, then every interval-th frame after it.
    frameCounter = -1;
    belowThresholdCount = -1;
    return true;
  }

  private boolean hasEnoughMisses() {
    // With an interval of 0, any count of 0 or more passes, so the first dark armed frame lights
    // the torch.
    return (belowThresholdCount >= frameInterval);
  }

  private boolean checkLumaBelowThreshold(int lumaValue) {
    boolean belowThreshold = (lumaValue < lumaThreshold);
    belowThresholdCount = (belowThreshold ? ++belowThresholdCount : 0);
    return belowThreshold;
  }

  private boolean shouldProcess() {
    // Short-circuit order matters, because needsTorchCheck can advance frameCounter.
    return !paused && hasCamera() && needsTorchCheck();
  }

  // True on every frameInterval-th frame
  private boolean isSampleFrame() {
    // The frameInterval > 0 guard avoids an ArithmeticException from a modulo by zero.
    return (frameInterval > 0 && (++frameCounter % frameInterval) == 0);
  }

  private boolean needsTorchCheck() {
    return torchPending || isSampleFrame();
  }

  private boolean hasCamera() {
    return camera != null;
  }
}
