/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.extraction;

import com.cyvaren.mobile.sdk._internal.extraction.DataUnit;
import com.cyvaren.mobile.sdk._internal.extraction.IDataUnitProcessedListener;
import com.cyvaren.mobile.sdk._internal.extraction.IExtractionServer;

import bolts.Task;

/**
 * An extraction server whose work (extract of one data unit) runs in the background; the listener
 * is told on the main thread once the unit is processed or has failed.
 */
public abstract class BaseExtractor implements IExtractionServer {
    /** Processes the unit: marks it processed, or sets its error. */
    public abstract void extract(DataUnit dataUnit);

    @Override
    public void extract(final DataUnit data, final IDataUnitProcessedListener listener) {
        Task.callInBackground(() -> {
            extract(data);
            return null;
        }).continueWith(task -> {
            listener.onDataUnitProcessed(data);
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }
}
