/*
 * Supplies the PixQrCodeRoute binding from the static RoutersModule.providePixQrCodeRoute. The
 * factory keeps no state, so create hands out one shared instance.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoutersModule_ProvidesPixQrCodeRouteFactory implements Factory<PixQrCodeRoute> {
  @Override
  public PixQrCodeRoute get() {
    return provide();
  }

  public static RoutersModule_ProvidesPixQrCodeRouteFactory create() {
    // InstanceHolder is initialized on first use, which gives lazy, thread-safe creation of that
    // single instance.
    return InstanceHolder.INSTANCE;
  }

  public PixQrCodeRoute provide() {
    return providePixQrCodeRoute();
  }

  public static PixQrCodeRoute providePixQrCodeRoute() {
    // The null check turns a null route into an immediate exception.
    return Preconditions.checkNotNullFromProvides(RoutersModule.providePixQrCodeRoute());
  }

  static final class InstanceHolder {
    private static final RoutersModule_ProvidesPixQrCodeRouteFactory INSTANCE = new RoutersModule_ProvidesPixQrCodeRouteFactory();

    private InstanceHolder() {}
  }
}
