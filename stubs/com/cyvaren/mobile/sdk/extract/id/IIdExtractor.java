/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.extract.id;

public interface IIdExtractor {
    Object extract(IdExtractionParameters idExtractionParameters);  // FIXME return type Object/*?*/
    void extract(IdExtractionParameters parameters);
    void onIdExtractionComplete(IIdExtractionResult result, AggregateException exception);
}
