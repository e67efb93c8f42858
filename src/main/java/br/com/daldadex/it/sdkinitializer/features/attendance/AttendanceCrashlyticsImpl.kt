package br.com.daldadex.it.sdkinitializer.features.attendance

import br.com.daldadex.iti.feature.providers.AttendanceCrashlytics
import itau.com.avimessenger.util.crashlytics.CrashlyticsReportEventModel
import timber.log.Timber

/** The chat's events go to the app's log, which the app's crash reporting tree records. */
class AttendanceCrashlyticsImpl : AttendanceCrashlytics {
    override fun report(event: CrashlyticsReportEventModel) {
        Timber.e("%s: %s", event.name, event.message)
    }
}
