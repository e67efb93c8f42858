/*
 * Gives a BiometryCaptureABTestActivity a Gson value, read from the stored provider whenever
 * injectMembers is called; create is a shortcut for the constructor.
 */
package com.daldadex.iti.features.onboarding.biometry;

import com.google.gson.Gson;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BiometryCaptureABTestActivity_MembersInjector implements MembersInjector<BiometryCaptureABTestActivity> {
  private final Provider<Gson> gsonProvider;

  public BiometryCaptureABTestActivity_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<BiometryCaptureABTestActivity> create(Provider<Gson> gsonProvider) {
    return new BiometryCaptureABTestActivity_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(BiometryCaptureABTestActivity instance) {
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Writes the gson field as given, null included.
   */
  public static void injectGson(BiometryCaptureABTestActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
