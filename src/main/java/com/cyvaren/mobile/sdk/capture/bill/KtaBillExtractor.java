/*
 * Specialises the base KTA extraction for bills. The constructor passes the session ID provider
 * factory and the image-to-byte-array converter straight to BaseKtaExtraction, and the only
 * override supplies the fixed service name used for bill processing.
 */
package com.cyvaren.mobile.sdk.capture.bill;

import com.cyvaren.mobile.sdk._internal.IImageToByteArray;
import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.BaseKtaExtraction;
import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.IKtaSessionIdProviderFactory;

import javax.inject.Inject;

public class KtaBillExtractor extends BaseKtaExtraction {
  @Inject
  public KtaBillExtractor(IKtaSessionIdProviderFactory sessionIdProviderFactory, IImageToByteArray imageToByteArray) {
    super(sessionIdProviderFactory, imageToByteArray);
  }

  @Override
  public String getServiceUrl() {
    return "CyvarenBillPaySync";
  }
}
