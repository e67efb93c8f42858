/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.capture.bill;

import com.cyvaren.mobile.sdk._internal.extraction.IDeserializer;
import com.cyvaren.mobile.sdk.capture.model.Bill;

/** Reads a bill from the extraction server's answer. */
public interface IBillDeserializer extends IDeserializer<Bill> {
}
