package br.com.daldadex.iti.feature.customviews.utils

import android.content.Intent

/** Helpers for the after-sales screens' results. */
object UiUtils {

    /**
     * A flow that is outside its service hours returns its own request code as the result code,
     * with the start and stop hours under the given extra keys; those hours go to the callback.
     * Any other result is ignored.
     */
    fun handleOutOfServiceResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        startHourKey: String,
        stopHourKey: String,
        onOutOfService: (String, String) -> Unit
    ) {
        if (resultCode != requestCode || data == null) return
        onOutOfService(data.getStringExtra(startHourKey).orEmpty(), data.getStringExtra(stopHourKey).orEmpty())
    }
}
