/*
 * Sets up the attendance feature when constructed. It first fills its own injected device data
 * source from the Dagger component, then passes a single AttendanceParams to
 * AttendanceInitializer. That object bundles the shared API builder, the routes implementation and
 * one provider per concern.
 */
package br.com.daldadex.it.sdkinitializer.features.attendance

import android.app.Application
import br.com.daldadex.it.di.AppComponent
import br.com.daldadex.iti.feature.init.AttendanceInitializer
import br.com.daldadex.iti.feature.init.AttendanceParams
import br.com.daldadex.iti.sdk.tetris2.Tetris
import com.daldadex.iti.data.datasource.LocalDeviceDataSource
import javax.inject.Inject

class AttendanceModule(
    application: Application,
    dagger: AppComponent
) {

    /**
     * Filled by dagger.inject in init and then wrapped by AttendanceDeviceProviderImpl.
     */
    @Inject
    lateinit var deviceInfo: LocalDeviceDataSource

    init {
        // Must run before the params are built, because reading deviceInfo before injection throws
        // UninitializedPropertyAccessException.
        dagger.inject(this)
        // Runs every time an AttendanceModule is constructed; nothing here prevents a second
        // initialization.
        AttendanceInitializer.initialize(
            AttendanceParams(
                application = application,
                apiBuilder = Tetris.apiBuilder,
                externalRoutes = AttendanceExternalRoutesImpl(application),
                crashlytics = AttendanceCrashlyticsImpl(),
                deepLinkHostProvider = AttendanceDeepLinkHostProviderImpl(),
                environmentProvider = AttendanceEnvironmentProviderImpl(),
                accountProvider = AttendanceAccountProviderImpl(),
                configProvider = AttendanceConfigProviderImpl(),
                deviceProvider = AttendanceDeviceProviderImpl(deviceInfo),
                analyticsProvider = AttendanceAnalyticsProviderImpl(),
                remoteConfigProvider = AttendanceRemoteConfigProviderImpl()
            )
        )
    }
}
