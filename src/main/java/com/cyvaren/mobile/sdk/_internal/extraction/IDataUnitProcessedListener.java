package com.cyvaren.mobile.sdk._internal.extraction;

/**
 * Interface representing listener that is notified with results of extraction after asynchronous data extraction
 * call.
 */

public interface IDataUnitProcessedListener {
    /**
     * Call of this method signals that data unit is already processed.
     * @param data - data unit
     */
    void onDataUnitProcessed(DataUnit data);
}
