/*
 * Builds the extra HTTP headers for the Socket.IO connection, or none when the toggle is off. Each
 * header value is a single-element list because the socket options map each header name to a list
 * of values. Identity values come from ChatMessenger. If reading the hash id or tenant id fails,
 * the failure is reported to Crashlytics and that header is sent empty instead of stopping the
 * connection.
 */
package itau.com.avimessenger.socket.di

import itau.com.avimessenger.builder.ChatMessenger
import itau.com.avimessenger.util.NetworkUtil
import itau.com.avimessenger.util.crashlytics.CrashlyticsReportEvents
import itau.com.avimessenger.util.crashlytics.CrashlyticsReportUtils

import java.util.UUID

internal object ExtraHeaderUtils {
    private const val HEADER_AB_EXPERIMENT = "X-Experiment"
    private const val HEADER_CONNECTION_SPEED = "X-Connection-Speed"
    private const val HEADER_CONTACT_ID = "X-Contact-Id"
    private const val HEADER_TENANT_ID = "X-Tenant-Id"
    private const val HEADER_UUID = "X-UUID"
    private const val HEADER_HASH_ID = "X-Hash-Id"

    /**
     * Returning null rather than an empty map leaves the socket options with no extra headers at
     * all.
     */
    fun getExtraHeaders(isExtraHeadersEnable: Boolean): Map<String, List<String>>? {
        return if (isExtraHeadersEnable) {
            generateExtraHeaders()
        } else {
            null
        }
    }

    private fun generateExtraHeaders(): Map<String, List<String>> {
        // If ChatMessenger.hashId throws, the exception message is reported, or empty text when it
        // has none, and the header value is left empty.
        val hashId = try {
            ChatMessenger.hashId
        } catch (e: Exception) {
            CrashlyticsReportUtils.reportCrashlyticsEvent(
                CrashlyticsReportEvents.getChatHashIdErrorCrashlytics(e.message ?: "")
            )
            ""
        }
        // Same fallback as hashId, written with a mutable var: tenantId stays empty if the read
        // throws.
        var tenantId = ""
        try {
            tenantId = ChatMessenger.tenantId
        } catch (e: Exception) {
            CrashlyticsReportUtils.reportCrashlyticsEvent(
                CrashlyticsReportEvents.getChatTenantIdErrorCrashlytics(e.message ?: "")
            )
        }
        // contactId and abTestExperiment are read without a try, so an exception from either
        // propagates to the caller. The + merge lets channelExtraHeaders override a header of the
        // same name; for example, a channel entry for X-UUID replaces the generated one. A new
        // random UUID is made on every call.
        return mapOf(
            HEADER_HASH_ID to listOf(hashId),
            HEADER_CONNECTION_SPEED to listOf(NetworkUtil.networkBandwidth.toString()),
            HEADER_CONTACT_ID to listOf(ChatMessenger.contactId),
            HEADER_TENANT_ID to listOf(tenantId),
            HEADER_UUID to listOf(UUID.randomUUID().toString()),
            HEADER_AB_EXPERIMENT to listOf(ChatMessenger.abTestExperiment)
        ) + ChatMessenger.channelExtraHeaders
    }
}
