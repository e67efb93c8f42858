/*
 * Supplies a PickItiContactFragment to Dagger by calling
 * ReceiveModule.providePickItiContactFragment, with no other dependencies.
 */
package br.com.daldadex.it.features.receive;

import br.com.daldadex.it.features.receive.requestpayment.pickiticontact.PickItiContactFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiveModule_ProvidesPickItiContactFragmentFactory implements Factory<PickItiContactFragment> {
  private final ReceiveModule module;

  public ReceiveModule_ProvidesPickItiContactFragmentFactory(ReceiveModule module) {
    this.module = module;
  }

  @Override
  public PickItiContactFragment get() {
    // Asks the module on every call; nothing is cached in this factory.
    return providePickItiContactFragment(module);
  }

  public static ReceiveModule_ProvidesPickItiContactFragmentFactory create(ReceiveModule module) {
    return new ReceiveModule_ProvidesPickItiContactFragmentFactory(module);
  }

  /**
   * Throws NullPointerException via checkNotNullFromProvides when the module hands back null, so a
   * missing fragment fails here instead of later in the activity.
   */
  public static PickItiContactFragment providePickItiContactFragment(ReceiveModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePickItiContactFragment());
  }
}
