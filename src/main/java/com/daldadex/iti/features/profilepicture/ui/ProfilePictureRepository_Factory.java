/*
 * Dagger factory for ProfilePictureRepository. It keeps a Context provider, and each get call asks
 * that provider for a Context and passes it to newInstance.
 */
package com.daldadex.iti.features.profilepicture.ui;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePictureRepository_Factory implements Factory<ProfilePictureRepository> {
  private final Provider<Context> contextProvider;

  public ProfilePictureRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfilePictureRepository get() {
    // The Context is requested at get time, not at construction, so the factory can be built
    // before a Context exists.
    return newInstance(contextProvider.get());
  }

  public static ProfilePictureRepository_Factory create(Provider<Context> contextProvider) {
    return new ProfilePictureRepository_Factory(contextProvider);
  }

  /**
   * Calls the constructor directly, so every call returns a new repository.
   */
  public static ProfilePictureRepository newInstance(Context context) {
    return new ProfilePictureRepository(context);
  }
}
