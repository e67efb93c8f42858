/*
 * Reports two home-structure network calls to Datadog RUM, a fetch and an update, plus errors from
 * reading the structure from cache. Each call has a start method and stop methods for success or
 * error. They share a resource key, so a stop closes only the resource its matching start opened.
 * Every method is wrapped in runCatching, so a failure inside the monitor comes back as a failed
 * Result instead of being thrown. Error stops classify the exception through two private helpers,
 * and the resource URL given at start comes from the companion's lock-guarded decode routine.
 */
package br.com.daldadex.iti.home.common.tracker.datadog

import android.os.Process
import android.text.TextUtils
import br.com.daldadex.iti.home.common.providers.HomeAnalyticsProvider
import com.datadog.android.rum.RumErrorSource
import com.datadog.android.rum.RumMonitor
import com.datadog.android.rum.RumResourceKind
import crypto.DecodeState
import retrofit2.HttpException

internal class HomeScreenRepositoryTrackerImpl(
    private val analytics: HomeAnalyticsProvider
) : HomeScreenRepositoryTracker {

    /**
     * Opens the fetch resource under HOME_STRUCT_REQUEST_EVENT; recordSuccess or recordFetchError
     * must follow with the same key to close it.
     */
    override fun recordStart() = runCatching {
        analytics.dataDogGlobalRum.startResource(
            HOME_STRUCT_REQUEST_EVENT,
            decode(byteArrayOf(), TextUtils.indexOf("", '0', 0) + 128, null, null).intern(),
            HOME_STRUCT_OPERATION_NAME,
            emptyMap()
        )
    }

    /**
     * Closes the fetch with a fixed 200 and attaches version and group, which the start call did
     * not have.
     */
    override fun recordSuccess(version: String, group: String) = runCatching {
        analytics.dataDogGlobalRum.stopResource(
            HOME_STRUCT_REQUEST_EVENT,
            200,
            null,
            RumResourceKind.FETCH,
            mapOf(
                "StructVersion" to version,
                "StructGroup" to group,
                "OperationName" to HOME_STRUCT_OPERATION_NAME
            )
        )
    }

    /**
     * A null exception message is sent as an empty string, and the status comes from
     * getHttpStatusCode.
     */
    override fun recordFetchError(exception: Exception) = runCatching {
        analytics.dataDogGlobalRum.stopResourceWithError(
            HOME_STRUCT_REQUEST_EVENT,
            getHttpStatusCode(exception),
            exception.message.orEmpty(),
            resolveErrorSource(exception),
            exception
        )
    }

    /**
     * Uses its own key, so an update can be in flight while a fetch is open. Unlike the fetch, its
     * attributes are attached at start rather than at stop.
     */
    override fun recordEvent(version: String, group: String, entityType: String) = runCatching {
        analytics.dataDogGlobalRum.startResource(
            HOME_STRUCT_UPDATE_REQUEST_EVENT,
            decode(byteArrayOf(), Process.getGidForName("") + 128, null, null).intern(),
            HOME_STRUCT_UPDATE_OPERATION_NAME,
            mapOf(
                "version" to version,
                "group" to group,
                "entityType" to entityType,
                "OperationName" to HOME_STRUCT_UPDATE_OPERATION_NAME
            )
        )
    }

    /**
     * Closes the update with a fixed 204; it must come after recordEvent.
     */
    override fun recordCompletion() = runCatching {
        analytics.dataDogGlobalRum.stopResource(
            HOME_STRUCT_UPDATE_REQUEST_EVENT,
            204,
            null,
            RumResourceKind.FETCH,
            mapOf("OperationName" to HOME_STRUCT_UPDATE_OPERATION_NAME)
        )
    }

    override fun recordFailure(exception: Exception) = runCatching {
        analytics.dataDogGlobalRum.stopResourceWithError(
            HOME_STRUCT_UPDATE_REQUEST_EVENT,
            getHttpStatusCode(exception),
            exception.message.orEmpty(),
            resolveErrorSource(exception),
            exception
        )
    }

    /**
     * Not tied to any resource, so no start call is needed. A null message appears as the text
     * "null" because of the string template.
     */
    override fun recordException(exception: Exception) = runCatching {
        analytics.dataDogGlobalRum.addError(
            message = "RETRIEVE STRUCT FROM CACHE ERROR: ${exception.message}",
            source = RumErrorSource.SOURCE,
            throwable = exception,
            attributes = emptyMap()
        )
    }

    /**
     * An HttpException with code 500 maps to NETWORK; an IOException is not an HttpException, so
     * it maps to SOURCE.
     */
    private fun resolveErrorSource(exception: Exception): RumErrorSource = when (exception) {
        is HttpException -> RumErrorSource.NETWORK
        else -> RumErrorSource.SOURCE
    }

    /**
     * An HttpException with code 404 yields 404; any other exception yields null, so the stop
     * carries no status code.
     */
    private fun getHttpStatusCode(exception: Exception): Int? = when (exception) {
        is HttpException -> exception.code()
        else -> null
    }

    companion object {
        private const val HOME_STRUCT_REQUEST_EVENT = "HOME_STRUCT_REQUEST"
        private const val HOME_STRUCT_UPDATE_REQUEST_EVENT = "HOME_STRUCT_UPDATE_REQUEST"
        private const val HOME_STRUCT_OPERATION_NAME = "hmstruct"
        private const val HOME_STRUCT_UPDATE_OPERATION_NAME = "hmstrupd"

        /**
         * These flags are set only by initDecoder and choose which input array decode reads.
         */
        private var decodeFromBytes = false
        private var charOffset = 0
        private var decodeFromChars = false
        private var alphabet = CharArray(0)

        /**
         * Runs when the companion is first initialized, so the flags and offset are set before any
         * decode call.
         */
        init {
            initDecoder()
        }

        private fun initDecoder() {
            decodeFromBytes = true
            alphabet = charArrayOf()
            charOffset = 228
            decodeFromChars = true
        }

        // Builds a string by reading the given indices in reverse order and looking each one up in the alphabet
        private fun decode(bytes: ByteArray, shift: Int, chars: CharArray?, ints: IntArray?): String {
            // DecodeState.length and index are shared fields, so the lock keeps concurrent calls
            // from overwriting each other's loop counters.
            synchronized(DecodeState.lock) {
                val source = alphabet
                val offset = charOffset
                // initDecoder sets this flag to true, so this branch returns and only the bytes
                // argument shapes the result.
                if (decodeFromBytes) {
                    DecodeState.length = bytes.size
                    val result = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        // Each output character is the alphabet entry at the reversed byte plus
                        // shift, lowered by charOffset.
                        result[DecodeState.index] =
                            source[bytes[DecodeState.length - 1 - DecodeState.index] + shift] - offset
                        DecodeState.index++
                    }
                    return String(result)
                }
                if (decodeFromChars) {
                    DecodeState.length = chars!!.size
                    val result = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        result[DecodeState.index] =
                            source[chars[DecodeState.length - 1 - DecodeState.index].code - shift] - offset
                        DecodeState.index++
                    }
                    return String(result)
                }
                DecodeState.length = ints!!.size
                val result = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    result[DecodeState.index] =
                        source[ints[DecodeState.length - 1 - DecodeState.index] - shift] - offset
                    DecodeState.index++
                }
                return String(result)
            }
        }
    }
}
