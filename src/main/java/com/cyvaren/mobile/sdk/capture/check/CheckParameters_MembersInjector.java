/*
 * Static setters that write the three package-private parameter fields of CheckParameters.
 * CheckParameters_Factory calls each once per instance, while injectMembers itself changes
 * nothing.
 */
package com.cyvaren.mobile.sdk.capture.check;

import com.cyvaren.mobile.sdk.capture.parameter.ExtractionParameters;
import com.cyvaren.mobile.sdk.capture.parameter.LookAndFeelParameters;
import com.cyvaren.mobile.sdk.capture.parameter.ProcessingParameters;

import dagger.MembersInjector;

public final class CheckParameters_MembersInjector implements MembersInjector<CheckParameters> {
  /**
   * Assigns directly with no null check, so a null provider value is stored unchanged.
   */
  public static void injectExtractionParameters(
      CheckParameters instance, ExtractionParameters extractionParameters) {
    instance.extractionParameters = extractionParameters;
  }

  public static void injectLookAndFeelParameters(
      CheckParameters instance, LookAndFeelParameters lookAndFeelParameters) {
    instance.lookAndFeelParameters = lookAndFeelParameters;
  }

  public static void injectProcessingParameters(
      CheckParameters instance, ProcessingParameters processingParameters) {
    instance.processingParameters = processingParameters;
  }

  @Override
  public void injectMembers(CheckParameters instance) {
    // members are set through the static inject methods
  }
}
