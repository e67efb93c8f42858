/*
 * Creates OnboardLoadingViewStateMapper instances with the no-argument constructor. create()
 * always returns the one factory held in InstanceHolder, built lazily when that nested class is
 * first used, while get() builds a new mapper on each call.
 */
package com.daldadex.iti.features.onboarding.loading;

import dagger.internal.Factory;

public final class OnboardLoadingViewStateMapper_Factory implements Factory<OnboardLoadingViewStateMapper> {
  @Override
  public OnboardLoadingViewStateMapper get() {
    return newInstance();
  }

  public static OnboardLoadingViewStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OnboardLoadingViewStateMapper newInstance() {
    return new OnboardLoadingViewStateMapper();
  }

  static final class InstanceHolder {
    private static final OnboardLoadingViewStateMapper_Factory INSTANCE = new OnboardLoadingViewStateMapper_Factory();

    private InstanceHolder() {}
  }
}
