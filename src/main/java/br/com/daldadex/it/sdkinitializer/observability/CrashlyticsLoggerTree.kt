package br.com.daldadex.it.sdkinitializer.observability

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * The Timber tree that ItApplication.initTimber plants in every build: warnings and errors go to Crashlytics'
 * log, and their exceptions are recorded as non-fatal.
 */
class CrashlyticsLoggerTree : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.WARN

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log(message)
        t?.let { crashlytics.recordException(it) }
    }
}
