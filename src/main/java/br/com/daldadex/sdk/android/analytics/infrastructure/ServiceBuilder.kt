/*
 * Building a ServiceBuilder sets the global singletons at once, before any service is requested:
 * the application context, the debug flag and the debug message. obterServico then maps each
 * ServiceType to an object. The managers are created lazily and reused, and Firebase and Adjust
 * are returned only when servicesModel enables them. The last three types are plain lookups in the
 * services map.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure

import br.com.daldadex.sdk.android.analytics.infrastructure.adjust.AdjustManager
import br.com.daldadex.sdk.android.analytics.infrastructure.constants.Constants
import br.com.daldadex.sdk.android.analytics.infrastructure.engagement.EngagementConfigure
import br.com.daldadex.sdk.android.analytics.infrastructure.firebase.FirebaseManager
import br.com.daldadex.sdk.android.analytics.infrastructure.model.ServicesModel
import br.com.daldadex.sdk.android.analytics.infrastructure.utils.ServiceType
import br.com.daldadex.sdk.android.analytics.infrastructure.utils.singletons.ActivityApplicationInstance
import br.com.daldadex.sdk.android.analytics.infrastructure.utils.singletons.DebugAnalytics

/**
 * Hands out the services the app turned on in [ServicesModel]; [services] holds the other settings under the
 * keys of [Constants.Services] (feature toggles, log switch, develop allow list).
 */
class ServiceBuilder(
    private val servicesModel: ServicesModel,
    private val services: Map<String, Any> = emptyMap()
) {

    /**
     * Lazy: built on the first request and then reused for the life of this ServiceBuilder.
     */
    private val firebaseManager by lazy { FirebaseManager() }
    private val adjustManager by lazy { AdjustManager() }
    private val engagementManager by lazy { EngagementConfigure(servicesModel.engagement).obterEngagementManager() }

    /**
     * Runs on construction, so a second ServiceBuilder overwrites these global settings.
     */
    init {
        ActivityApplicationInstance.setup(servicesModel.contextApplication)
        DebugAnalytics.setDebug(servicesModel.buildDebug)
        DebugAnalytics.setMessage(servicesModel.debugMsg)
    }

    /**
     * Returns Any?, so callers cast the result; null means the service is off or the key is
     * absent.
     */
    fun obterServico(serviceType: ServiceType): Any? = when (serviceType) {
        ServiceType.APPLICATION -> servicesModel.contextApplication
        // Only firebase == true enables it; null or false gives null. takeIf reads the lazy value
        // before the check, so the manager is created even when the result is null.
        ServiceType.FIREBASE -> firebaseManager.takeIf { servicesModel.firebase == true }
        // Any non-empty adjust value enables the manager; a null or empty value gives null.
        ServiceType.ADJUST -> adjustManager.takeIf { !servicesModel.adjust.isNullOrEmpty() }
        // Returned with no check, so it is built whenever it is requested.
        ServiceType.ENGAGEMENT -> engagementManager
        // An absent key gives null.
        ServiceType.FEATURE_TOGGLES -> services[Constants.Services.FEATURE_TOGGLES]
        ServiceType.ANALYTICS_LOG_CAT -> services[Constants.Services.LOG_CAT_EVENTS]
        ServiceType.ALLOW_LIST_DEVELOP -> services[Constants.Services.ALLOW_LIST_URL_DEVELOP]
    }
}
