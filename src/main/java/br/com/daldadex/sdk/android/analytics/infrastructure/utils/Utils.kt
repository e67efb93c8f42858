package br.com.daldadex.sdk.android.analytics.infrastructure.utils

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Parcelable
import br.com.daldadex.sdk.android.analytics.infrastructure.constants.Constants
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.AnalyticsLog
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.LogSource
import br.com.daldadex.sdk.android.analytics.infrastructure.model.AnalyticsModel

class Utils {

    /** True when the driver handed to an attribution is the SDK's [AnalyticsModel]. */
    fun isAnalyticsModel(any: Any): Boolean = any is AnalyticsModel

    /** The item bundles added under their index ("0", "1", …), in that order. */
    fun itemsValidator(bundleItems: Bundle): Array<Parcelable> =
        bundleItems.keySet()
            .sortedBy { it.toIntOrNull() ?: Int.MAX_VALUE }
            .mapNotNull { bundleItems.getBundle(it) }
            .toTypedArray()

    /** Removes the keys whose value is null, logging the bundle that held them. */
    fun filterNullIndice(bundle: Bundle): Bundle {
        val nullKeys = bundle.keySet().filter { bundle.get(it) == null }
        if (nullKeys.isNotEmpty()) {
            AnalyticsLog.w(Constants.LOG_INDICE_NULL.replace("#", bundle.toString()), LogSource.SDK_ANALYTICS)
            nullKeys.forEach { bundle.remove(it) }
        }
        return bundle
    }

    fun isConnectionType(context: Context?): ConnectivityManager? =
        context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    object Analytics {
        private const val SDK_ANALYTICS_VERSION = "1.0.0"

        fun buscarVersãoSDKAnalytics(): String = SDK_ANALYTICS_VERSION
    }
}
