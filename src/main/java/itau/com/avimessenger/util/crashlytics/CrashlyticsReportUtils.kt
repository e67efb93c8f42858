package itau.com.avimessenger.util.crashlytics

import itau.com.avimessenger.builder.ChatMessenger

object CrashlyticsReportUtils {
    /** Hands the event to the listener the host gave the chat; without one it is dropped. */
    fun reportCrashlyticsEvent(event: CrashlyticsReportEventModel) {
        ChatMessenger.crashlyticsReportListener?.onCrashlyticsDataReceived(event)
    }
}
