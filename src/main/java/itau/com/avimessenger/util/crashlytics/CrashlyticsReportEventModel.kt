package itau.com.avimessenger.util.crashlytics

/**
 * One event the chat reports to the host's crash reporting.
 */
data class CrashlyticsReportEventModel(
    val name: String,
    val message: String = ""
)
