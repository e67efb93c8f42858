package br.com.daldadex.sdk.auth_bio.utils

/** The SDK's screens and clicks, sent to the app's analytics provider. */
object AnalyticsUtil {

    fun trackScreen(customPath: String) {
        SAAnalyticsProviderLambda.provide().trackEvent("screen_view", hashMapOf("custom_path" to customPath))
    }

    fun trackClick(customPath: String, label: String) {
        SAAnalyticsProviderLambda.provide().trackEvent("click", hashMapOf("custom_path" to customPath, "label" to label))
    }
}
