/*
 * Holds the strings for one analytics event: key and value pairs for page, click counter, button,
 * login state, customer id and accessibility, plus an error hash and event category, action and
 * label keys.
 */
package itau.com.avimessenger.util.analytics

/**
 * Connection type, bandwidth and error name have only keys with default strings. Required
 * parameters follow those defaults, so callers must pass later arguments by name to leave the
 * defaults out.
 */
data class AnalyticsMessengerModel(
    val screenName: String,
    val keyPageName: String,
    val valuePageName: String,
    val keyCounterClickButton: String,
    val valueCounterClickButton: String,
    val keyClickButton: String,
    val valueClickButton: String,
    val keyLoginState: String,
    val valueLoginState: String,
    val keyCustomerId: String,
    val valueCustomerId: String,
    val keyAccessibility: String,
    val valueAccessibility: String,
    val errorHash: String,
    val keyConnectionType: String = "it.connectiontype",
    val keyConnectionBandwidth: String = "it.connectionbandwidth",
    val keyErrorName: String = "it.errorname",
    val keyEventCategory: String,
    val keyEventAction: String,
    val keyEventLabel: String
)
