/*
 * Bundles the processing, extraction and look-and-feel parameters for bill capture behind
 * IParameters. Each one is injected under the same bill-specific name and returned unchanged by
 * its getter. The package-private constructor does nothing, so every getter returns null until
 * field injection has run.
 */
package com.cyvaren.mobile.sdk.capture.bill;

import com.cyvaren.mobile.sdk.capture.parameter.ExtractionParameters;
import com.cyvaren.mobile.sdk.capture.parameter.IParameters;
import com.cyvaren.mobile.sdk.capture.parameter.LookAndFeelParameters;
import com.cyvaren.mobile.sdk.capture.parameter.ProcessingParameters;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Contains parameters related to both document extraction and processing for bills.
 */
public class BillParameters implements IParameters {
  @Inject
  @Named("_com.cyvaren.mobile.sdk.capture.bill_parameters_")
  ProcessingParameters processingParameters;

  @Inject
  @Named("_com.cyvaren.mobile.sdk.capture.bill_parameters_")
  ExtractionParameters extractionParameters;

  @Inject
  @Named("_com.cyvaren.mobile.sdk.capture.bill_parameters_")
  LookAndFeelParameters lookAndFeelParameters;

  @Inject
  BillParameters() {
  }

  @Override
  public ProcessingParameters getProcessingParameters() {
    return processingParameters;
  }

  @Override
  public ExtractionParameters getExtractionParameters() {
    // The field itself is returned, not a copy, so changes made through it are visible to every
    // holder of this BillParameters.
    return extractionParameters;
  }

  @Override
  public LookAndFeelParameters getLookAndFeelParameters() {
    return lookAndFeelParameters;
  }
}
