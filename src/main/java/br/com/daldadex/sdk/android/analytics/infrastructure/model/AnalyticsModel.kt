/*
 * Routes analytics requests to services that a ServiceBuilder resolves by ServiceType: the Adjust
 * token goes to an AdjustManager, analytics activation goes to a FirebaseManager, and engagement
 * tracking goes to a lazily resolved EngagementManager. Each method checks the type of the
 * resolved service first and does nothing, with no error, when the builder returns a different
 * type or null.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.model

import android.os.Bundle
import br.com.daldadex.sdk.android.analytics.infrastructure.ServiceBuilder
import br.com.daldadex.sdk.android.analytics.infrastructure.adjust.AdjustManager
import br.com.daldadex.sdk.android.analytics.infrastructure.adjust.IAttribution
import br.com.daldadex.sdk.android.analytics.infrastructure.engagement.EngagementManager
import br.com.daldadex.sdk.android.analytics.infrastructure.firebase.FirebaseManager
import br.com.daldadex.sdk.android.analytics.infrastructure.interfaces.IAnalytics
import br.com.daldadex.sdk.android.analytics.infrastructure.interfaces.IAnalyticsModel
import br.com.daldadex.sdk.android.analytics.infrastructure.utils.ServiceType

class AnalyticsModel(private val serviceBuilder: ServiceBuilder) : IAnalyticsModel {

    override fun envioDeTokenAdjust(token: String) {
        if (token != null) {
            // The safe cast turns a service of any other type into null, so no token is sent.
            val adjustManager = serviceBuilder.obterServico(ServiceType.ADJUST) as? AdjustManager
            if (adjustManager != null) {
                adjustManager.enviaToken(token)
            }
        }
    }

    override fun envioDeAdjust(iAttribution: IAttribution) {
        val adjustManager = serviceBuilder.obterServico(ServiceType.ADJUST) as? AdjustManager
        if (adjustManager != null) {
            // The AdjustManager only gates the call here; the attribution is activated with this
            // model itself, not with the manager.
            iAttribution.activate(this)
        }
    }

    override fun envioAnalytics(iAnalytics: IAnalytics) {
        val firebasetManager = serviceBuilder.obterServico(ServiceType.FIREBASE) as? FirebaseManager
        if (firebasetManager != null) {
            // Activation is handed to the caller's IAnalytics, which receives the resolved
            // Firebase manager.
            iAnalytics.activate(firebasetManager)
        }
    }

    override fun envioDeTrackEngagement(actionId: String, params: Bundle) {
        // If the engagement service did not resolve, this and the other engagement calls are
        // skipped.
        mEngagementManager?.apply {
            track(actionId, params)
        }
    }

    override fun envioDeTrackActionEngagement(valueAction: String, bundleAction: Bundle) {
        mEngagementManager?.apply {
            trackAction(valueAction, bundleAction)
        }
    }

    override fun envioDeTrackStateEngagement(actionId: String, params: Bundle) {
        mEngagementManager?.let {
            mEngagementManager!!.trackState(actionId, params)
        }
    }

    override fun envioDeDefaultParametersEngagement(bundle: Bundle) {
        mEngagementManager?.let {
            it.setDefaultParameters(bundle)
        }
    }

    fun envioAudienceAdjust(segments: String?) {
    }

    /**
     * Resolved on the first engagement call and then cached, including a null result. If the
     * ENGAGEMENT service was not an EngagementManager at that moment, every later engagement call
     * on this instance stays a no-op.
     */
    private val mEngagementManager: EngagementManager? by lazy {
        var engagementServiceManager: EngagementManager? = null
        serviceBuilder.obterServico(ServiceType.ENGAGEMENT).apply {
            if (this is EngagementManager) {
                engagementServiceManager = this
            }
        }
        return@lazy engagementServiceManager
    }
}
