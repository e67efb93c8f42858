/*
 * Chooses, per extraction type, the server, bill deserializer and exception deserializer that the
 * base Extractor works with, and wraps every result in a BillExtractorResponse. Two full sets of
 * collaborators, one named for KTA and one for RTTI, are injected as fields.
 * setExtractionParameters installs one set in the base class, so it has to run before any
 * extraction. getUri answers separately, using only the two injected URI strings.
 */
package com.cyvaren.mobile.sdk.capture.bill;

import com.cyvaren.mobile.sdk._internal.extraction.IDataUnitProcessedListener;
import com.cyvaren.mobile.sdk._internal.extraction.IExceptionResponseDeserializer;
import com.cyvaren.mobile.sdk._internal.extraction.IExtractionServer;
import com.cyvaren.mobile.sdk.capture.extraction.ExceptionResponse;
import com.cyvaren.mobile.sdk.capture.extraction.Extractor;
import com.cyvaren.mobile.sdk.capture.extraction.ExtractorResponse;
import com.cyvaren.mobile.sdk.capture.model.Bill;
import com.cyvaren.mobile.sdk.capture.parameter.ExtractionParameters;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Extracts data from a {@link Bill} document.
 * Extraction is done from either the KTA or the RTTI server depending on the extraction type
 * given in the extraction parameters.
 */
public class BillExtractor extends Extractor<Bill> implements
    IDataUnitProcessedListener {
  @Inject
  @Named("_bill_extract_kta_")
  IBillDeserializer ktaBillDeserializer;

  @Inject
  @Named("_bill_extract_kta_")
  IExceptionResponseDeserializer ktaExceptionResponseDeserializer;

  @Inject
  @Named("_bill_extract_rtti_")
  IBillDeserializer rttiBillDeserializer;

  @Inject
  @Named("_bill_extract_rtti_")
  IExceptionResponseDeserializer rttiExceptionResponseDeserializer;

  @Inject
  @Named("_bill_extract_rtti_")
  IExtractionServer rttiExtractionServer;

  @Inject
  @Named("_bill_extract_rtti_")
  String rttiUri;

  @Inject
  @Named("_bill_extract_kta_")
  IExtractionServer ktaExtractionServer;

  @Inject
  @Named("_bill_extract_kta_")
  String ktaUri;

  /**
   * Both arguments are stored exactly as given in the bill response, so either one may be null.
   */
  @Override
  protected ExtractorResponse<Bill> createResponse(Bill result, ExceptionResponse exception) {
    return new BillExtractorResponse(result, exception);
  }

  /**
   * All injected fields are still null when the constructor finishes; they are filled by field
   * injection afterwards, as BillExtractor_Factory does.
   */
  @Inject
  public BillExtractor() {
    super();
  }

  @Override
  public void setExtractionParameters(ExtractionParameters extractionParameters) {
    super.setExtractionParameters(extractionParameters);
    // Only an RTTI type selects the RTTI set. KTA, a null type or any other value falls through to
    // the KTA branch, because equals is called on the RTTI constant rather than on the parameter's
    // value.
    if (ExtractionParameters.ExtractionType.RTTI.equals(extractionParameters.getExtractionType())) {
      // The chosen server receives the parameters before it is installed, so it is already
      // configured when the base class can first use it. The other server keeps whatever
      // parameters it had before.
      rttiExtractionServer.setExtractionParameters(extractionParameters);
      setExtractionServer(rttiExtractionServer);
      setDeserializer(rttiBillDeserializer);
      setExceptionResponseDeserializer(rttiExceptionResponseDeserializer);
    }
    else {
      ktaExtractionServer.setExtractionParameters(extractionParameters);
      setExtractionServer(ktaExtractionServer);
      setDeserializer(ktaBillDeserializer);
      setExceptionResponseDeserializer(ktaExceptionResponseDeserializer);
    }
  }

  @Override
  public String getUri(ExtractionParameters.ExtractionType extractionType) {
    // Unlike setExtractionParameters, this method has no fallback. For example, getUri(null)
    // returns null, while a null type given to setExtractionParameters configures KTA.
    if (ExtractionParameters.ExtractionType.RTTI.equals(extractionType)) {
      return rttiUri;
    }
    else if (ExtractionParameters.ExtractionType.KTA.equals(extractionType)) {
      return ktaUri;
    }
    // Reached for null or for any type other than RTTI and KTA, so callers must handle a null URI.
    return null;
  }
}
