/*
 * Hands out video resources whose kind follows the configured storage type: setStorage records a
 * path and a type, and getResource fetches an asset or file resource from the injection component
 * and points it at that path. Any type other than ASSET gets the file resource.
 */
package com.cyvaren.mobile.sdk._internal.impl.camera;

import android.content.Context;

import com.cyvaren.mobile.sdk._internal.camera.IVideoResource;
import com.cyvaren.mobile.sdk._internal.camera.IVideoResourceProvider;
import com.cyvaren.mobile.sdk._internal.dagger.Injectable;
import com.cyvaren.mobile.sdk._internal.dagger.Injector;

import javax.inject.Inject;

@Injectable
public class DefaultVideoResourceProvider implements IVideoResourceProvider {
  private Context context;
  /**
   * File storage is the default and the path is null until setStorage is called.
   */
  StorageType storageType = StorageType.FILE;
  String storagePath;

  @Inject
  public DefaultVideoResourceProvider(Context context) {
    // Keeping the application context means a shorter-lived context passed in is not retained.
    this.context = context.getApplicationContext();
  }

  @Override
  public void setStorage(String path, StorageType storageType) {
    storagePath = path;
    this.storageType = storageType;
  }

  @Override
  public IVideoResource getResource() {
    synchronized (this) {
      IVideoResource res;
      switch (storageType) {
        case ASSET:
          res = Injector.getComponent(context).getAssetVideoResource();
          break;
        case FILE:
          res = Injector.getComponent(context).getFileVideoResource();

          break;
        default:
          res = Injector.getComponent(context).getFileVideoResource();
          break;
      }
      // setFile receives null if setStorage never ran.
      res.setFile(storagePath);
      return res;
    }
  }
}
