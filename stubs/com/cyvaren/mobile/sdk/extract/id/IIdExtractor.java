/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.extract.id;

/** Extracts the data of an ID; the parameters' listener is told the result. */
public interface IIdExtractor {
    void extract(IdExtractionParameters parameters);
}
