/*
 * Supplies trackers to a MultiProcessor by returning the single tracker given at construction for
 * every detected barcode, so all detections share that tracker's state.
 */
package br.com.daldadex.iti.sdk.customviews.scanner.configs

import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.Tracker
import com.google.android.gms.vision.barcode.Barcode

internal class BarcodeTrackerFactory internal constructor(private val tracker: Tracker<Barcode>) :
    MultiProcessor.Factory<Barcode> {
    override fun create(barcode: Barcode): Tracker<Barcode> {
        return getTracker(barcode)
    }

    fun getTracker(match: Barcode): Tracker<Barcode> {
        return tracker
    }

}
