/*
 * Supplies PixQrCodeRoute from the module's companion object. It takes no inputs, so each get call
 * just runs the companion method and rejects a null result.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoutersModule_Companion_ProvidesPixQrCodeRouteFactory implements Factory<PixQrCodeRoute> {
  @Override
  public PixQrCodeRoute get() {
    return createPixQrCodeRoute();
  }

  public PixQrCodeRoute createPixQrCodeRoute() {
    return providePixQrCodeRoute();
  }

  public static PixQrCodeRoute providePixQrCodeRoute() {
    return Preconditions.checkNotNullFromProvides(RoutersModule.Companion.providePixQrCodeRoute());
  }

  /**
   * The single stateless factory instance lives here and is built when the holder class is first
   * initialized.
   */
  static final class InstanceHolder {
    private static final RoutersModule_Companion_ProvidesPixQrCodeRouteFactory INSTANCE = new RoutersModule_Companion_ProvidesPixQrCodeRouteFactory();

    private InstanceHolder() {}
  }
}
