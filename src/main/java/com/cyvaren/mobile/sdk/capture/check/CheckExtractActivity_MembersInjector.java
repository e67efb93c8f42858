/*
 * Assigns the CheckExtractor into CheckExtractActivity's package-private field through the static
 * injectExtractor. injectMembers itself sets nothing.
 */
package com.cyvaren.mobile.sdk.capture.check;

import dagger.MembersInjector;

public final class CheckExtractActivity_MembersInjector
    implements MembersInjector<CheckExtractActivity> {
  public static void injectExtractor(CheckExtractActivity instance, CheckExtractor extractor) {
    instance.extractor = extractor;
  }

  @Override
  public void injectMembers(CheckExtractActivity instance) {
    // members are set through the static inject methods
  }
}
