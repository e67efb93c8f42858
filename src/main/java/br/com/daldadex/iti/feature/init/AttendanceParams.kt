/*
 * Gathers the Android Application, a service API builder, external routes and the crash,
 * deep-link, environment, account, config, device, analytics and remote-config providers into one
 * immutable value, so the whole set can be handed over as a single object.
 */
package br.com.daldadex.iti.feature.init

import android.app.Application

import br.com.daldadex.iti.feature.providers.AttendanceAccountProvider
import br.com.daldadex.iti.feature.providers.AttendanceAnalyticsProvider
import br.com.daldadex.iti.feature.providers.AttendanceConfigProvider
import br.com.daldadex.iti.feature.providers.AttendanceCrashlytics
import br.com.daldadex.iti.feature.providers.AttendanceDeepLinkHostProvider
import br.com.daldadex.iti.feature.providers.AttendanceDeviceProvider
import br.com.daldadex.iti.feature.providers.AttendanceEnvironmentProvider
import br.com.daldadex.iti.feature.providers.AttendanceRemoteConfigProvider
import br.com.daldadex.iti.feature.routes.AttendanceExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

/**
 * As a data class, every property is a read-only val and takes part in equals, hashCode, toString
 * and copy, so copy can swap one dependency while keeping the others.
 */
public data class AttendanceParams(
    val application: Application,
    val apiBuilder: ServiceApiBuilder,
    val externalRoutes: AttendanceExternalRoutes,
    val crashlytics: AttendanceCrashlytics,
    val deepLinkHostProvider: AttendanceDeepLinkHostProvider,
    val environmentProvider: AttendanceEnvironmentProvider,
    val accountProvider: AttendanceAccountProvider,
    val configProvider: AttendanceConfigProvider,
    val deviceProvider: AttendanceDeviceProvider,
    val analyticsProvider: AttendanceAnalyticsProvider,
    val remoteConfigProvider: AttendanceRemoteConfigProvider,
)
