/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.capture.model;

import java.io.Serializable;

/** Data extracted from a document of this kind; the server's deserializer fills a subclass. */
public class Check implements Serializable {
}
