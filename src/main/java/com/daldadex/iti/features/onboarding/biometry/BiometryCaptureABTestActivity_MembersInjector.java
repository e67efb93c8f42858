package com.daldadex.iti.features.onboarding.biometry;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class BiometryCaptureABTestActivity_MembersInjector implements MembersInjector<BiometryCaptureABTestActivity> {
  /**
   * The Gson instance is stored as supplied; nothing here configures it.
   */
  public static void injectGson(BiometryCaptureABTestActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
