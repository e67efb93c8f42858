package com.daldadex.iti.features.wayout;

public final class BuildConfig {
  public BuildConfig() {}
}
