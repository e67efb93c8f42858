/*
 * Creates EncodeProfilePictureUseCase instances, which take no dependencies. get and newInstance
 * both construct a new one on every call, so none is shared.
 */
package com.daldadex.iti.features.profilepicture.domain.usecase;

import dagger.internal.Factory;

public final class EncodeProfilePictureUseCase_Factory implements Factory<EncodeProfilePictureUseCase> {
  public EncodeProfilePictureUseCase_Factory() {
  }

  @Override
  public EncodeProfilePictureUseCase get() {
    return newInstance();
  }

  public static EncodeProfilePictureUseCase_Factory create() {
    return new EncodeProfilePictureUseCase_Factory();
  }

  public static EncodeProfilePictureUseCase newInstance() {
    return new EncodeProfilePictureUseCase();
  }
}
