/*
 * Reads a whole asset file into a String. readAsset resolves a class at run time through
 * ClassResolver, passing lookup arguments computed from system values, then invokes a static
 * method on it with the AssetManager and path to get an InputStream. All available bytes are read
 * and decoded with the platform default charset. Any failure is rethrown unchecked through
 * sneakyThrow, without being wrapped.
 */
package com.daldadex.sdk.android.voxel.component.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.media.AudioTrack;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.io.InputStream;

import crypto.ClassResolver;

public class AssetUtil {

  private static int counter = 1;
  private static int lastValue;

  private AssetUtil() {
  }

  public static String readAsset(final Context context, final String path) throws IOException {
    try {
      final AssetManager assetManager = context.getAssets();
      final InputStream inputStream;
      try {
        // The argument order matches the reflected parameter types, AssetManager first and the
        // path second.
        final Object[] args = new Object[2];
        args[1] = path;
        args[0] = assetManager;
        final long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        final float maxVolume = AudioTrack.getMaxVolume();
        // Opens the asset through a reflectively resolved class and method
        inputStream = (InputStream) ((Class) ClassResolver.lookup(
            1 - (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)),
            4 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)),
            (char) (Color.red(0) + 31527)))
            .getMethod("", AssetManager.class, String.class).invoke(null, args);
      } catch (Throwable e) {
        // Reflective invocation wraps the target's exception in InvocationTargetException;
        // rethrowing the cause surfaces the original IOException or other error.
        final Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
      // The buffer holds as many bytes as available() reports, and a single read fills it.
      final byte[] buffer = new byte[inputStream.available()];

      inputStream.read(buffer);
      inputStream.close();

      final String readAsset = new String(buffer);
      try {
        final int i = lastValue;
        final int next = i + 9;
        counter = next % 128;
        int parity = next % 2;
        return readAsset;
      } catch (Exception e) {
        throw e;
      }
    } catch (Throwable thrown) {
      // The throwable leaves unchanged, yet the compiler does not require callers to handle
      // anything beyond the declared IOException.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The cast to T is erased, so no check happens at run time; the RuntimeException return type
   * only lets callers write throw.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }

}
