/*
 * Constructs CheckParameters and fills its extraction, look-and-feel and processing fields from
 * three providers through CheckParameters_MembersInjector. CheckExtractor.configure later reads
 * the extraction parameters to choose between RTTI and KTA.
 */
package com.cyvaren.mobile.sdk.capture.check;

import com.cyvaren.mobile.sdk.capture.parameter.ExtractionParameters;
import com.cyvaren.mobile.sdk.capture.parameter.LookAndFeelParameters;
import com.cyvaren.mobile.sdk.capture.parameter.ProcessingParameters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckParameters_Factory implements Factory<CheckParameters> {
  private Provider<ExtractionParameters> extractionParametersProvider;

  private Provider<LookAndFeelParameters> lookAndFeelParametersProvider;

  private Provider<ProcessingParameters> processingParametersProvider;

  @Override
  public CheckParameters get() {
    return provideCheckParameters();
  }

  /**
   * Builds a new CheckParameters on each get() and calls each provider once.
   */
  public CheckParameters provideCheckParameters() {
    CheckParameters instance = new CheckParameters();
    CheckParameters_MembersInjector.injectExtractionParameters(
        instance, extractionParametersProvider.get());
    CheckParameters_MembersInjector.injectLookAndFeelParameters(
        instance, lookAndFeelParametersProvider.get());
    CheckParameters_MembersInjector.injectProcessingParameters(
        instance, processingParametersProvider.get());
    return instance;
  }

  /**
   * Returns an instance whose three parameter fields are left unset.
   */
  public static CheckParameters createCheckParameters() {
    return new CheckParameters();
  }
}
