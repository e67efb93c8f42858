package br.com.daldadex.it.features.receive.value;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() calls the module again, so this factory keeps no instance of its own.
 */
public final class QrCodeValueModule_ProvidesQrCodeValueViewModelFactory implements Factory<QrCodeValueViewModel> {
  private final QrCodeValueModule module;

  public QrCodeValueModule_ProvidesQrCodeValueViewModelFactory(QrCodeValueModule module) {
    this.module = module;
  }

  @Override
  public QrCodeValueViewModel get() {
    return providesQrCodeValueViewModel(module);
  }

  public static QrCodeValueModule_ProvidesQrCodeValueViewModelFactory create(QrCodeValueModule module) {
    return new QrCodeValueModule_ProvidesQrCodeValueViewModelFactory(module);
  }

  /**
   * Static, so a caller holding a module can build the view model without a factory; the result
   * passes through Preconditions.checkNotNullFromProvides.
   */
  public static QrCodeValueViewModel providesQrCodeValueViewModel(QrCodeValueModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesQrCodeValueViewModel());
  }
}
