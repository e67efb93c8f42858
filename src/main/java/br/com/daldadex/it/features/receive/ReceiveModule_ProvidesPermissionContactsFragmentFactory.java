/*
 * Supplies a PermissionContactsFragment to Dagger by calling
 * ReceiveModule.providePermissionContactsFragment.
 */
package br.com.daldadex.it.features.receive;

import br.com.daldadex.it.features.receive.requestpayment.PermissionContactsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiveModule_ProvidesPermissionContactsFragmentFactory implements Factory<PermissionContactsFragment> {
  private final ReceiveModule module;

  public ReceiveModule_ProvidesPermissionContactsFragmentFactory(ReceiveModule module) {
    this.module = module;
  }

  @Override
  public PermissionContactsFragment get() {
    // Goes to the module on every get(), so how often a new fragment is built depends on the
    // module method.
    return providePermissionContactsFragment(module);
  }

  public static ReceiveModule_ProvidesPermissionContactsFragmentFactory create(ReceiveModule module) {
    return new ReceiveModule_ProvidesPermissionContactsFragmentFactory(module);
  }

  /**
   * A null result from the module is rejected with a NullPointerException by
   * checkNotNullFromProvides rather than being injected.
   */
  public static PermissionContactsFragment providePermissionContactsFragment(ReceiveModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePermissionContactsFragment());
  }
}
