/*
 * Builds analytics payloads for the messenger and hands them to the host app's listener. Each
 * tracking method reads the shared analytics model and listener held by ChatMessenger. If either
 * is null, the method does nothing. Each method joins the model's screen and page names with a
 * caller suffix, adds the current network type and bandwidth from NetworkUtil, and adds an error
 * dimension built from the A/B test experiment and MessengerSession's error state. trackPage,
 * trackError and trackEvent report through trackState, while trackClick and trackActionViewed
 * report through trackAction.
 */
package itau.com.avimessenger.util.analytics

import itau.com.avimessenger.builder.ChatMessenger
import itau.com.avimessenger.util.MessengerSession
import itau.com.avimessenger.util.NetworkUtil
import java.text.Normalizer
import java.util.Locale

object AnalyticsUtil {

    /**
     * Reports a page view. For example, a screenName of "chat" and a suffix of "home" produce the
     * state name "chat:home". The map is built with hashMapOf, so if two of the model's keys are
     * equal, the later pair overwrites the earlier one.
     */
    fun trackPage(screenNameSuffix: String) {
        ChatMessenger.analyticsMessengerModel?.let { analytics ->
            ChatMessenger.analyticsMessengerListener?.trackState(
                "${analytics.screenName}:$screenNameSuffix", hashMapOf(
                    analytics.keyPageName to "${analytics.valuePageName}:$screenNameSuffix",
                    analytics.keyLoginState to analytics.valueLoginState,
                    analytics.keyConnectionType to NetworkUtil.networkType,
                    analytics.keyConnectionBandwidth to NetworkUtil.networkBandwidth.toString(),
                    analytics.keyCustomerId to analytics.valueCustomerId,
                    analytics.keyAccessibility to analytics.valueAccessibility,
                    analytics.keyErrorName to getDimensionError()
                )
            )
        }
    }

    /**
     * Adds the click counter and a button value suffixed with buttonClickSuffix to the page-view
     * fields, then reports the result as an action.
     */
    fun trackClick(screenNameSuffix: String, buttonClickSuffix: String) {
        ChatMessenger.analyticsMessengerModel?.let { analytics ->
            ChatMessenger.analyticsMessengerListener?.trackAction(
                "${analytics.screenName}:$screenNameSuffix", hashMapOf(
                    analytics.keyPageName to "${analytics.valuePageName}:$screenNameSuffix",
                    analytics.keyCounterClickButton to analytics.valueCounterClickButton,
                    analytics.keyClickButton to "${analytics.valueClickButton}:$buttonClickSuffix",
                    analytics.keyLoginState to analytics.valueLoginState,
                    analytics.keyConnectionType to NetworkUtil.networkType,
                    analytics.keyConnectionBandwidth to NetworkUtil.networkBandwidth.toString(),
                    analytics.keyCustomerId to analytics.valueCustomerId,
                    analytics.keyAccessibility to analytics.valueAccessibility,
                    analytics.keyErrorName to getDimensionError()
                )
            )
        }
    }

    /**
     * Reports that something was seen, using the fixed category "Objeto Visto". The event action
     * is the page value joined to actionViewedName, and the bare name is also sent as the label.
     */
    fun trackActionViewed(screenNameSuffix: String, actionViewedName: String) {
        ChatMessenger.analyticsMessengerModel?.let {
            ChatMessenger.analyticsMessengerListener?.trackAction(
                "${it.screenName}:$screenNameSuffix", hashMapOf(
                    it.keyPageName to "${it.valuePageName}:$screenNameSuffix",
                    it.keyLoginState to it.valueLoginState,
                    it.keyConnectionType to NetworkUtil.networkType,
                    it.keyConnectionBandwidth to NetworkUtil.networkBandwidth.toString(),
                    it.keyCustomerId to it.valueCustomerId,
                    it.keyAccessibility to it.valueAccessibility,
                    it.keyErrorName to getDimensionError(),
                    it.keyEventCategory to "Objeto Visto",
                    it.keyEventAction to "${it.valuePageName}:$actionViewedName",
                    it.keyEventLabel to actionViewedName
                )
            )
        }
    }

    /**
     * Uses literal "it.event*" keys instead of keys from the model. The event action falls back to
     * screenNameSuffix when valueEventAction is null. The label carries the model's errorHash as
     * "trackId:<hash>".
     */
    fun trackError(
        screenNameSuffix: String,
        valueEventAction: String? = null
    ) {
        ChatMessenger.analyticsMessengerModel?.let { analytics ->
            ChatMessenger.analyticsMessengerListener?.trackState(
                "${analytics.screenName}:$screenNameSuffix",
                hashMapOf(
                    analytics.keyPageName to "${analytics.valuePageName}:$screenNameSuffix",
                    analytics.keyLoginState to analytics.valueLoginState,
                    analytics.keyConnectionType to NetworkUtil.networkType,
                    analytics.keyConnectionBandwidth to NetworkUtil.networkBandwidth.toString(),
                    analytics.keyCustomerId to analytics.valueCustomerId,
                    analytics.keyAccessibility to analytics.valueAccessibility,
                    "it.eventcategory" to "Background",
                    "it.eventaction" to
                            (valueEventAction ?: screenNameSuffix),
                    "it.eventlabel" to "trackId:${analytics.errorHash}",
                    analytics.keyErrorName to getDimensionError()
                )
            )
        }
    }

    /**
     * Works like trackError, but uses the category "Evento", sends no label, and leaves out the
     * login-state pair.
     */
    fun trackEvent(
        screenNameSuffix: String,
        valueEventAction: String? = null
    ) {
        ChatMessenger.analyticsMessengerModel?.let { analytics ->
            ChatMessenger.analyticsMessengerListener?.trackState(
                "${analytics.screenName}:$screenNameSuffix",
                hashMapOf(
                    analytics.keyPageName to "${analytics.valuePageName}:$screenNameSuffix",
                    analytics.keyConnectionType to NetworkUtil.networkType,
                    analytics.keyConnectionBandwidth to NetworkUtil.networkBandwidth.toString(),
                    analytics.keyCustomerId to analytics.valueCustomerId,
                    analytics.keyAccessibility to analytics.valueAccessibility,
                    "it.eventcategory" to "Evento",
                    "it.eventaction" to
                            (valueEventAction ?: screenNameSuffix),
                    analytics.keyErrorName to getDimensionError()
                )
            )
        }
    }

    /**
     * Produces "<experiment> - <log>". Because this is string interpolation, a null experiment or
     * a null result from getErrorLog is written as the text "null".
     */
    private fun getDimensionError(): String {
        return "${ChatMessenger.abTestExperiment} - ${getErrorLog()}"
    }

    // Falls back to the session's event stack log when no last error is recorded
    private fun getErrorLog(): String? {
        return MessengerSession.lastError ?: MessengerSession.eventStackLog()
    }

    /**
     * Evaluated on every read, so it follows the current value of MessengerSession.isAvi.
     */
    val sendTo: String
        get() = if (MessengerSession.isAvi) "AVI" else "OP"

    /**
     * The input must not be empty, because substring(0, 1) throws on an empty string. For example,
     * "hELLO" becomes "Hello". Case changes use the device's default locale.
     */
    fun capitalize(s: String): String {
        return (s.substring(0, 1).uppercase(Locale.getDefault())
                + s.substring(1).lowercase(Locale.getDefault()))
    }

    fun removeAccents(str: String): String {
        // NFD decomposition splits an accented letter into its base letter plus a combining mark.
        // The regex then strips every non-ASCII character, so "ação" becomes "acao". Characters
        // with no ASCII base are dropped entirely.
        return Normalizer.normalize(str, Normalizer.Form.NFD).replace(Regex("[^\\p{ASCII}]"), "")
    }
}
