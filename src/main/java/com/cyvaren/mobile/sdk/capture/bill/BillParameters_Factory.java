/*
 * Creates a BillParameters with its empty constructor and then sets its three fields from separate
 * providers through BillParameters_MembersInjector. The static newBillParameters skips that
 * injection step, and every getter of the instance it returns yields null.
 */
package com.cyvaren.mobile.sdk.capture.bill;

import com.cyvaren.mobile.sdk.capture.parameter.ExtractionParameters;
import com.cyvaren.mobile.sdk.capture.parameter.LookAndFeelParameters;
import com.cyvaren.mobile.sdk.capture.parameter.ProcessingParameters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillParameters_Factory implements Factory<BillParameters> {
  private Provider<ProcessingParameters> processingParametersProvider;

  private Provider<ExtractionParameters> extractionParametersProvider;

  private Provider<LookAndFeelParameters> lookAndFeelParametersProvider;

  @Override
  public BillParameters get() {
    BillParameters instance = new BillParameters();
    // The order here (extraction, then look-and-feel, then processing) carries no dependency,
    // because each setter only assigns its own field.
    BillParameters_MembersInjector.injectExtractionParameters(instance, extractionParametersProvider.get());
    BillParameters_MembersInjector.injectLookAndFeelParameters(instance, lookAndFeelParametersProvider.get());
    BillParameters_MembersInjector.injectProcessingParameters(instance, processingParametersProvider.get());
    return instance;
  }

  public static BillParameters newBillParameters() {
    return new BillParameters();
  }
}
