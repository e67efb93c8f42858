/*
 * Writes the injected BillExtractor straight into the activity's package-private extractor field;
 * injectExtractor is the only setter in this class.
 */
package com.cyvaren.mobile.sdk.capture.bill;

import dagger.MembersInjector;

public final class BillExtractActivity_MembersInjector implements MembersInjector<BillExtractActivity> {
  public static void injectExtractor(BillExtractActivity instance, BillExtractor extractor) {
    instance.extractor = extractor;
  }

  @Override
  public void injectMembers(BillExtractActivity instance) {
    // members are set through the static inject methods
  }
}
