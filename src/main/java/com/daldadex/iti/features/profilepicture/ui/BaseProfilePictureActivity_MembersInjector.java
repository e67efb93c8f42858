/*
 * Dagger members injector for BaseProfilePictureActivity; injectMembers has no fields to set and
 * leaves the instance unchanged.
 */
package com.daldadex.iti.features.profilepicture.ui;

import dagger.MembersInjector;

public final class BaseProfilePictureActivity_MembersInjector implements MembersInjector<BaseProfilePictureActivity> {
  @Override
  public void injectMembers(BaseProfilePictureActivity instance) {
  }
}
