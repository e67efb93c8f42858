/*
 * Writes each of BillParameters' three injected fields directly, one static method per field, with
 * no null checks, so any null passed in is what the matching getter later returns. The three
 * setters are independent and can be called in any order.
 */
package com.cyvaren.mobile.sdk.capture.bill;

import com.cyvaren.mobile.sdk.capture.parameter.ExtractionParameters;
import com.cyvaren.mobile.sdk.capture.parameter.LookAndFeelParameters;
import com.cyvaren.mobile.sdk.capture.parameter.ProcessingParameters;

import dagger.MembersInjector;

public final class BillParameters_MembersInjector implements MembersInjector<BillParameters> {
  public static void injectProcessingParameters(BillParameters instance,
      ProcessingParameters processingParameters) {
    instance.processingParameters = processingParameters;
  }

  public static void injectExtractionParameters(BillParameters instance,
      ExtractionParameters extractionParameters) {
    instance.extractionParameters = extractionParameters;
  }

  public static void injectLookAndFeelParameters(BillParameters instance,
      LookAndFeelParameters lookAndFeelParameters) {
    instance.lookAndFeelParameters = lookAndFeelParameters;
  }

  @Override
  public void injectMembers(BillParameters instance) {
    // members are set through the static inject methods
  }
}
