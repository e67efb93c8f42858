package br.com.daldadex.sdk.android.analytics.infrastructure.viewmodel

import android.os.Bundle
import br.com.daldadex.sdk.android.analytics.infrastructure.ServiceBuilder
import br.com.daldadex.sdk.android.analytics.infrastructure.adjust.IAttribution
import br.com.daldadex.sdk.android.analytics.infrastructure.constants.Constants
import br.com.daldadex.sdk.android.analytics.infrastructure.domain.AllowListException
import br.com.daldadex.sdk.android.analytics.infrastructure.domain.delegates.EngagementTrackException
import br.com.daldadex.sdk.android.analytics.infrastructure.domain.di.SDKAnalyticsContainer
import br.com.daldadex.sdk.android.analytics.infrastructure.domain.exceptions.AnalyticsRuleException
import br.com.daldadex.sdk.android.analytics.infrastructure.extensions.toMutableMap
import br.com.daldadex.sdk.android.analytics.infrastructure.interfaces.IAnalytics
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.AnalyticsLog
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.CrashlyticsHelper
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.LogSource
import br.com.daldadex.sdk.android.analytics.infrastructure.model.AnalyticsModel
import br.com.daldadex.sdk.android.analytics.infrastructure.services.firebase.AnalyticsSession

/**
 * Sends the taggings of the app to the services the SDK was started with.
 */
class AnalyticsViewModel(
    serviceBuilder: ServiceBuilder,
    private val useCases: SDKAnalyticsContainer.UseCaseContainer
) : BaseSDKViewModel() {

    private val analyticsModel = AnalyticsModel(serviceBuilder)

    /** Activates a Firebase tagging (page, event, e-commerce) on the Firebase driver. */
    fun trackAnalytics(iAnalytics: IAnalytics) = analyticsModel.envioAnalytics(iAnalytics)

    /** Activates an Adjust attribution (event, deeplink) when Adjust is on. */
    fun trackMMP(iAttribution: IAttribution) = analyticsModel.envioDeAdjust(iAttribution)

    /** Sends a GA4 event through the allow list (when on) to Firebase, and to the engagement provider (legacy). */
    fun track(eventName: String, bundle: Bundle) {
        var params = useCases.convertColonToBackslash(bundle.toMutableMap(), Constants.SCREEN_NAME_GA4_KEY)
        if (useCases.isAllowListEnable()) {
            try {
                params = useCases.allowList(eventName, params)
            } catch (error: AllowListException) {
                AnalyticsLog.e(Constants.ALLOW_LIST, error, LogSource.SDK_ANALYTICS)
            } catch (error: AnalyticsRuleException) {
                CrashlyticsHelper.recordException(CrashlyticsHelper.SDK_TRACK_EVENT_ERROR, error)
                return
            }
        }
        useCases.firebaseRepository.logEvent(eventName, params)
        if (useCases.isEngagementLegacyTrackingEnable()) {
            try {
                analyticsModel.envioDeTrackEngagement(eventName, bundle)
            } catch (error: Exception) {
                CrashlyticsHelper.recordException(CrashlyticsHelper.SDK_TRACK_EVENT_ERROR, EngagementTrackException(error))
            }
        }
    }

    /** Sets the parameters Firebase and the engagement provider add to every event. */
    fun setDefaultParameters(bundle: Bundle) {
        AnalyticsSession.setDefaultEventParameters(bundle)
        analyticsModel.envioDeDefaultParametersEngagement(bundle)
    }
}
