/*
 * Named crash-report events: two fixed instances, plus two builders that attach an error message
 * to the hash-id and tenant-id events.
 */
package itau.com.avimessenger.util.crashlytics

/**
 * The events the chat reports.
 */
object CrashlyticsReportEvents {
    val timeoutEventCrashlytics = CrashlyticsReportEventModel("chat_timeout")

    val deletePendingMessagesEventCrashlytics = CrashlyticsReportEventModel("chat_delete_pending_messages")

    fun getChatHashIdErrorCrashlytics(message: String) = CrashlyticsReportEventModel("chat_hash_id_error", message)

    fun getChatTenantIdErrorCrashlytics(message: String) = CrashlyticsReportEventModel("chat_tenant_id_error", message)
}
