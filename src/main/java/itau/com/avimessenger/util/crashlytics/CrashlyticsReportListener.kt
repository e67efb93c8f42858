/*
 * Host callback that receives each crash-report event the chat raises.
 */
package itau.com.avimessenger.util.crashlytics

interface CrashlyticsReportListener {
    fun onCrashlyticsDataReceived(crashlyticsReportEvent: CrashlyticsReportEventModel)
}
