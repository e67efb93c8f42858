package com.cyvaren.mobile.sdk.capture.bill;

import com.cyvaren.mobile.sdk.capture.extraction.ExceptionResponse;
import com.cyvaren.mobile.sdk.capture.extraction.ExtractorResponse;
import com.cyvaren.mobile.sdk.capture.model.Bill;

import java.io.Serializable;

/**
 * Contains Bill document data as extracted and possibly an exception.
 */
public class BillExtractorResponse extends ExtractorResponse<Bill> implements Serializable {

  /**
   * Class constructor.
   *
   * @param bill Bill document data.
   * @param exceptionResponse Exception data.
   */
  public BillExtractorResponse(final Bill bill, final ExceptionResponse exceptionResponse) {
    // Both values are stored as given, with no null check. result and exceptionResponse are
    // inherited fields.
    result = bill;
    this.exceptionResponse = exceptionResponse;
  }
}
