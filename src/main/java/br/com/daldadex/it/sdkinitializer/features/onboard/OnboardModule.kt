/*
 * Sets up the onboarding and wayout features when an instance is built. The constructor has the
 * dependency graph fill the injected fields, then passes them, wrapped in adapter objects, to each
 * feature's initializer. Onboarding is set up first, then wayout, and both share the same
 * analytics helper and Adobe tracker instance.
 */
package br.com.daldadex.it.sdkinitializer.features.onboard

import android.app.Application
import br.com.daldadex.it.di.AppComponent
import br.com.daldadex.it.modularization.session.ItiOnboardingSessionProvider
import br.com.daldadex.it.sdkinitializer.features.wayout.ItiWayoutFeatureToggleRepository
import br.com.daldadex.it.sdkinitializer.features.wayout.WayoutAnalyticsImpl
import br.com.daldadex.iti.feature.init.OnboardFeatureParams
import br.com.daldadex.iti.sdk.tetris2.Tetris
import br.com.daldadex.iti.wayout.init.WayoutParams
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.data.analytics.adobe.AdobeTracker
import com.daldadex.iti.data.analytics.sdktracker.SdkAuthAdobeTracker
import com.daldadex.iti.data.datasource.LocalDeviceDataSource
import com.daldadex.iti.features.onboarding.router.OnboardRouter
import com.daldadex.iti.flows.onboarduserdata.analytics.AnalyticsUtils
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardSessionUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase
import javax.inject.Inject

class OnboardModule(
    application: Application,
    dagger: AppComponent
) {

    /**
     * These lateinit fields stay unset until injection runs in init, and field injection needs
     * them to be non-private. Reading one earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var onboardRouter: OnboardRouter

    @Inject
    lateinit var router: ModularizationRouter

    @Inject
    lateinit var analyticsUtils: AnalyticsUtils

    @Inject
    lateinit var localDeviceDataSource: LocalDeviceDataSource

    @Inject
    lateinit var getNextScreenUseCase: GetNextScreenUseCase

    @Inject
    lateinit var clearOnboardSessionUseCase: ClearOnboardSessionUseCase

    init {
        // Must run before the initializer calls below, because they read every injected field.
        dagger.inject(this)

        // Builds the onboarding params from the application, the Tetris API builder, tracking and
        // analytics adapters, external routes built from the injected routers and use cases, and a
        // session provider backed by the local device data source.
        br.com.daldadex.iti.feature.init.OnboardFeatureInitializer.initialize(
            params = OnboardFeatureParams(
                application = application,
                serviceApiBuilder = Tetris.apiBuilder,
                sdkTrackerListener = SdkAuthAdobeTracker(),
                onboardAnalytics = OnboardAnalyticsImpl(
                    analyticsUtils = analyticsUtils,
                    adobeTracker = AdobeTracker.instance
                ),
                onboardExternalRoutes = OnboardExternalRouteImpl(
                    router = router,
                    onboardRouter = onboardRouter,
                    getNextScreenUseCase = getNextScreenUseCase,
                    clearOnboardSessionUseCase = clearOnboardSessionUseCase
                ),
                onboardingSessionProvider = ItiOnboardingSessionProvider(
                    sessionStore = localDeviceDataSource,
                    application = application
                )
            ),
        )

        // Wayout gets its own analytics adapter over the same helper and tracker, plus a feature
        // toggle repository.
        br.com.daldadex.iti.wayout.init.Wayout.initialize(params = WayoutParams(
            application = application,
            analytics = WayoutAnalyticsImpl(
                analyticsUtils = analyticsUtils,
                adobeTrackerDataProvider = AdobeTracker.instance
            ),
            featureToggle = ItiWayoutFeatureToggleRepository(),
        )
        )
    }
}
