/*
 * Provides the camera lazily: the first get fetches the camera from the injection component, wraps
 * it in CameraWrapper and caches the wrapper, and later calls return that same wrapper.
 */
package com.cyvaren.mobile.sdk._internal.impl.camera;

import android.content.Context;

import com.cyvaren.mobile.sdk._internal.camera.ICamera;
import com.cyvaren.mobile.sdk._internal.dagger.Injectable;
import com.cyvaren.mobile.sdk._internal.dagger.Injector;

import javax.inject.Inject;
import javax.inject.Provider;

@Injectable
public class LazyCameraProvider implements Provider<ICamera> {
  private Context context;
  protected ICamera cachedController;
  /**
   * Holds the unwrapped camera that was passed to the wrapper.
   */
  private ICamera controller;

  @Override
  public ICamera get() {
    return getController();
  }

  @Inject
  public LazyCameraProvider(Context context) {
    this.context = context.getApplicationContext();
  }

  public ICamera getController() {
    // Only a null cache triggers a fetch, so clearing the protected field from a subclass forces a
    // new fetch on the next call.
    if (cachedController == null) {
      controller = Injector.getComponent(context).getCamera();
      cachedController = new CameraWrapper(controller);
    }
    return cachedController;
  }
}
