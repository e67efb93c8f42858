package br.com.daldadex.iti.sdk.itiktxcore.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** A step of the user's way through the app, kept with the crash reports. */
data class BreadCrumb(val message: String)

object CrashlyticsExtension {
    /** Adds [message] to the next crash report; nothing when crash reporting is not set up. */
    fun log(message: String) {
        runCatching { FirebaseCrashlytics.getInstance().log(message) }
    }
}
