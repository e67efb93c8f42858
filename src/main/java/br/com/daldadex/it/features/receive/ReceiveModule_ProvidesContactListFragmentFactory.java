/*
 * Supplies a ContactListFragment to Dagger by calling ReceiveModule.provideContactListFragment,
 * with no other dependencies.
 */
package br.com.daldadex.it.features.receive;

import com.daldadex.iti.features.receive.presentation.ContactListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiveModule_ProvidesContactListFragmentFactory implements Factory<ContactListFragment> {
  private final ReceiveModule module;

  public ReceiveModule_ProvidesContactListFragmentFactory(ReceiveModule module) {
    this.module = module;
  }

  @Override
  public ContactListFragment get() {
    // Calls the module on every get(), so whether repeated calls yield one fragment or new ones is
    // decided by the module method.
    return provideContactListFragment(module);
  }

  public static ReceiveModule_ProvidesContactListFragmentFactory create(ReceiveModule module) {
    return new ReceiveModule_ProvidesContactListFragmentFactory(module);
  }

  /**
   * A null from the module is turned into a NullPointerException by checkNotNullFromProvides.
   */
  public static ContactListFragment provideContactListFragment(ReceiveModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContactListFragment());
  }
}
