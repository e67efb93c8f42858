/*
 * Supplies a LinkFragment to Dagger by calling ReceiveModule.provideLinkFragment, with no other
 * dependencies.
 */
package br.com.daldadex.it.features.receive;

import br.com.daldadex.it.features.receive.link.LinkFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiveModule_ProvidesLinkFragmentFactory implements Factory<LinkFragment> {
  private final ReceiveModule module;

  public ReceiveModule_ProvidesLinkFragmentFactory(ReceiveModule module) {
    this.module = module;
  }

  @Override
  public LinkFragment get() {
    // Asks the module on every call; this class keeps no fragment between calls.
    return provideLinkFragment(module);
  }

  public static ReceiveModule_ProvidesLinkFragmentFactory create(ReceiveModule module) {
    return new ReceiveModule_ProvidesLinkFragmentFactory(module);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides if the module returns null.
   */
  public static LinkFragment provideLinkFragment(ReceiveModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLinkFragment());
  }
}
