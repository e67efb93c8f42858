package itau.com.avimessenger.util.analytics

import java.util.HashMap

/**
 * The host's analytics, which the chat's pages and clicks are tracked with.
 */
interface AnalyticsMessengerListener {
    fun trackAction(screenName: String, data: HashMap<String, String>)

    fun trackState(screenName: String, data: HashMap<String, String>)
}
