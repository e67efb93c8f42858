/*
 * Registers a caller-supplied analytics provider, plus a tracker built on it, as Koin singletons
 * returned by getModules.
 */
package br.com.daldadex.iti.feature.di.modules

import br.com.daldadex.iti.feature.providers.AttendanceAnalyticsProvider
import br.com.daldadex.iti.feature.tracker.AttendanceTracker
import br.com.daldadex.iti.feature.tracker.AttendanceTrackerImpl
import org.koin.dsl.module

internal class AttendanceAnalyticsModule(attendanceAnalyticsProvider: AttendanceAnalyticsProvider) {

    private val provider = attendanceAnalyticsProvider

    private val module = module {
        single<AttendanceAnalyticsProvider> { provider }
        // get() resolves the provider bound above, so the tracker uses that same instance.
        single<AttendanceTracker> { AttendanceTrackerImpl(get()) }
    }

    fun getModules() = listOf(module)
}
