/*
 * Reports the current UTC offset in whole minutes on demand. collectItem delegates to
 * collectModel, which asks the time zone wrapper for its offset at the current time from utils and
 * wraps the result in a TimeZoneModel. Both timeZone and utils are lateinit and must be assigned
 * before collection.
 */
package com.meltatec.client.android.sdk.collection.collectors.os.timezone

import com.meltatec.client.android.sdk.backend.CollectionItem
import com.meltatec.client.android.sdk.collection.CollectorID
import com.meltatec.client.android.sdk.collection.ConfigKeys
import com.meltatec.client.android.sdk.collection.collectors.OnDemandCollector
import com.meltatec.client.android.sdk.core.Utils
import com.meltatec.client.android.sdk.wrappers.TimeZone

internal class TimeZoneCollector : OnDemandCollector() {
    override val name: String = "time_zone"

    override val collectorId: CollectorID = CollectorID.Timezone

    override val configKey: ConfigKeys = ConfigKeys.enableTimeZoneFeature

    override fun collectItem(): CollectionItem = collectModel()

    private lateinit var timeZone: TimeZone
    private lateinit var utils: Utils

    fun collectModel(): TimeZoneModel {
        val offsetMs = timeZone.getOffset(utils.currentTimeMillis())
        // This is integer division, which truncates toward zero: 19800000 ms gives 330, -12600000
        // gives -210, and 90000 gives 1, so seconds in the offset are dropped.
        val offsetMin = offsetMs / 60000
        return TimeZoneModel(offsetMin)
    }
}
