/*
 * Supplies a DeleteAccountSessionProvider by calling ProfileModule.deleteAccountSessionProvider;
 * get, create and the static provide method form the usual factory shape around that one call.
 */
package br.com.daldadex.it.features.profile;

import br.com.daldadex.iti.deleteaccount.provider.DeleteAccountSessionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModule_ProvidesDeleteAccountSessionProviderFactory implements Factory<DeleteAccountSessionProvider> {
  private final ProfileModule module;

  public ProfileModule_ProvidesDeleteAccountSessionProviderFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public DeleteAccountSessionProvider get() {
    // Every get call reaches the module again, so any reuse of a single session provider has to
    // come from the module or from whoever holds this factory.
    return provideDeleteAccountSessionProvider(module);
  }

  public static ProfileModule_ProvidesDeleteAccountSessionProviderFactory create(
      ProfileModule module) {
    return new ProfileModule_ProvidesDeleteAccountSessionProviderFactory(module);
  }

  /**
   * Delegates to module.deleteAccountSessionProvider(), so renaming that module method must be
   * mirrored here. The result passes through Preconditions.checkNotNullFromProvides.
   */
  public static DeleteAccountSessionProvider provideDeleteAccountSessionProvider(
      ProfileModule module) {
    return Preconditions.checkNotNullFromProvides(module.deleteAccountSessionProvider());
  }
}
