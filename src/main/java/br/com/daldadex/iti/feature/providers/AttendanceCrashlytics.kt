package br.com.daldadex.iti.feature.providers

import itau.com.avimessenger.util.crashlytics.CrashlyticsReportEventModel

/** The host's crash reporter for the chat's events. */
interface AttendanceCrashlytics {
    fun report(event: CrashlyticsReportEventModel)
}
