/*
 * Sets PassportExtractActivity's passportExtractor field. injectMembers leaves the instance
 * unchanged, so within this class the field is assigned only through the static
 * injectPassportExtractor.
 */
package com.cyvaren.mobile.sdk.capture.passport;

import dagger.MembersInjector;

public final class PassportExtractActivity_MembersInjector implements MembersInjector<PassportExtractActivity> {
  @Override
  public void injectMembers(PassportExtractActivity instance) {
  }

  public static void injectPassportExtractor(PassportExtractActivity instance,
      PassportExtractor passportExtractor) {
    instance.passportExtractor = passportExtractor;
  }
}
