/*
 * Bundles the six dependencies the host app hands the onboarding feature and returns each through
 * a getter. Nothing is checked or transformed. None has a default, so the host must supply all of
 * them at construction.
 */
package br.com.daldadex.iti.feature.init

import android.app.Application
import br.com.daldadex.iti.feature.routes.OnboardExternalRoutes
import br.com.daldadex.iti.feature.session.OnboardingSessionProvider
import br.com.daldadex.iti.feature.tracker.OnboardAnalytics
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import br.com.daldadex.sdk.android.authcore.SDKTrackerListener

/** What the app hands the onboarding feature when it starts it (OnboardFeatureInitializer.initialize). */
class OnboardFeatureParams(
    private val application: Application,
    private val serviceApiBuilder: ServiceApiBuilder,
    private val sdkTrackerListener: SDKTrackerListener,
    private val onboardAnalytics: OnboardAnalytics,
    private val onboardExternalRoutes: OnboardExternalRoutes,
    private val onboardingSessionProvider: OnboardingSessionProvider,
) {
    fun getApplication(): Application = application

    fun getApiBuilder(): ServiceApiBuilder = serviceApiBuilder

    /**
     * Returns the SDK tracker listener; the getter's name differs from the field's.
     */
    fun getTracker(): SDKTrackerListener = sdkTrackerListener

    fun getAnalytics(): OnboardAnalytics = onboardAnalytics

    fun getExternalRoutes(): OnboardExternalRoutes = onboardExternalRoutes

    /**
     * Returns the same session provider instance the host supplied, on every call.
     */
    fun getSessionProvider(): OnboardingSessionProvider = onboardingSessionProvider
}
