package com.daldadex.iti.features.onboarding.biometry;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class BiometryCaptureActivity_MembersInjector implements MembersInjector<BiometryCaptureActivity> {
  /**
   * The Gson instance is stored as passed; any configuration happens before it arrives.
   */
  public static void injectGson(BiometryCaptureActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
