/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.extract.id;

/** Told when an asynchronous call ends: its result, or the error it failed with. */
public interface ICompletionListener<T> {
    void onComplete(T result, Exception error);
}
