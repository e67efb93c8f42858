/*
 * Places a Gson value into a BiometryCaptureActivity's gson field, the same way the
 * BiometryCaptureABTestActivity injector does for that class.
 */
package com.daldadex.iti.features.onboarding.biometry;

import com.google.gson.Gson;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BiometryCaptureActivity_MembersInjector implements MembersInjector<BiometryCaptureActivity> {
  private final Provider<Gson> gsonProvider;

  public BiometryCaptureActivity_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  /**
   * Returns the injector typed as MembersInjector around the given provider.
   */
  public static MembersInjector<BiometryCaptureActivity> create(Provider<Gson> gsonProvider) {
    return new BiometryCaptureActivity_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(BiometryCaptureActivity instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(BiometryCaptureActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
