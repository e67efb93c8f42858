/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.capture.passport;

import com.cyvaren.mobile.sdk._internal.extraction.IDeserializer;
import com.cyvaren.mobile.sdk.capture.model.Id;

/** Reads a passport from the extraction server's answer. */
public interface IPassportDeserializer extends IDeserializer<Id> {
}
