/*
 * Rate-limits a list of actions. It reads when they last ran from secure local storage under key.
 * Only if nothing is stored, or at least timer milliseconds have passed, does it store the current
 * time and run onValid.
 */
package com.daldadex.iti.ds.serverdriven.contracts.actions.migration

import android.view.View
import br.com.zup.beagle.android.action.Action
import br.com.zup.beagle.android.annotation.RegisterAction
import br.com.zup.beagle.android.widget.RootView
import com.daldadex.ids.serverdriven.extensions.executeAll
import com.daldadex.iti.ds.serverdriven.ItiServerDrivenSetup
import com.daldadex.iti.ds.serverdriven.contracts.actions.storage.ItiLocalStorageProvider
import java.util.Calendar
import java.util.TimeZone

@RegisterAction
class EvaluateMigrationCardShowFrequencyAction(
    val key: String,
    val timer: Long,
    val onValid: List<Action>
) :Action {

    override fun execute(rootView: RootView, origin: View) {
        // A missing storage provider, or a stored value that is not a Long, gives null here, so
        // the actions run. With no provider, the time is also never saved.
        val lastTimeSeen = localStorage?.retrieve(key, Any::class.java, ItiLocalStorageProvider.StorageType.SECURE) as? Long
        if (lastTimeSeen == null || hasValidTimePassedSinceLastSeen(timer, lastTimeSeen)) {
            // The timestamp is saved before the actions run.
            saveCurrentTimeInMillis()
            executeActions(rootView, origin)
        }
    }

    private fun executeActions(rootView: RootView, origin: View) {
        onValid.executeAll(rootView, origin, "EvaluateMigrationCardShowFrequencyAction_onValid")
    }

    private fun saveCurrentTimeInMillis() {
        localStorage?.save(key, currentDateInMillis, ItiLocalStorageProvider.StorageType.SECURE)
    }

    private fun hasValidTimePassedSinceLastSeen(timer: Long, lastTimeSeen: Long): Boolean {
        // With lastTimeSeen 1,000 and timer 500, this is true from 1,500 ms on.
        return currentDateInMillis >= lastTimeSeen + timer
    }

    private val currentDateInMillis: Long
        get() {
            return Calendar.getInstance(TimeZone.getTimeZone(BRAZIL_TIMEZONE)).timeInMillis
        }

    private val localStorage: ItiLocalStorageProvider? by lazy {
        ItiServerDrivenSetup.environment.itiLocalStorageProvider
    }

    companion object {
        private const val BRAZIL_TIMEZONE = "GMT-3:00"
    }
}
