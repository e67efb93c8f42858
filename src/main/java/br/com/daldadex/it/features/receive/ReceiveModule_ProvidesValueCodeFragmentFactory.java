/*
 * Supplies a QrCodeValueFragment to Dagger by calling ReceiveModule.provideQrCodeValueFragment,
 * with no other dependencies.
 */
package br.com.daldadex.it.features.receive;

import br.com.daldadex.it.features.receive.value.QrCodeValueFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiveModule_ProvidesValueCodeFragmentFactory implements Factory<QrCodeValueFragment> {
  private final ReceiveModule module;

  public ReceiveModule_ProvidesValueCodeFragmentFactory(ReceiveModule module) {
    this.module = module;
  }

  @Override
  public QrCodeValueFragment get() {
    // Asks the module on every get(), so this factory keeps no fragment of its own.
    return provideValueCodeFragment(module);
  }

  public static ReceiveModule_ProvidesValueCodeFragmentFactory create(ReceiveModule module) {
    return new ReceiveModule_ProvidesValueCodeFragmentFactory(module);
  }

  public static QrCodeValueFragment provideValueCodeFragment(ReceiveModule instance) {
    // Calls provideQrCodeValueFragment, whose name differs from this static method's. A null
    // result becomes a NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideQrCodeValueFragment());
  }
}
