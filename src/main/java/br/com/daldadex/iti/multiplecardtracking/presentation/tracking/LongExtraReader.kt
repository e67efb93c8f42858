package br.com.daldadex.iti.multiplecardtracking.presentation.tracking

import android.app.Activity

// Falls back to the default when the extra is missing or not a Long.
class LongExtraReader(
    private val activity: Activity,
    private val key: String,
    private val defaultValue: Long
) : () -> Long {
    override fun invoke(): Long {
        // An Int extra such as putExtra(key, 5) yields defaultValue, not 5L.
        return activity.intent.extras?.get(key) as? Long ?: defaultValue
    }
}
