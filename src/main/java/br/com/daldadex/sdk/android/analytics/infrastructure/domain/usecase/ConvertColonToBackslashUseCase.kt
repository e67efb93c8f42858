/*
 * Normalizes one screen-name parameter in place: the value is turned into a string, passed through
 * filtroScreenName and given a leading slash. An absent key leaves the map untouched. Any
 * exception is logged and recorded to Crashlytics, and the map is returned as it was, so callers
 * never see the failure.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.domain.usecase

import br.com.daldadex.sdk.android.analytics.infrastructure.extensions.filtroScreenName
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.AnalyticsLog
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.CrashlyticsHelper
import br.com.daldadex.sdk.android.analytics.infrastructure.logger.LogSource

internal class ConvertColonToBackslashUseCase {
    operator fun invoke(params: MutableMap<String, Any>, paramName: String): MutableMap<String, Any> {
        try {
            params[paramName]?.let { params[paramName] = filtroScreenName(it.toString()).replaceColonWithFirstBar() }
        } catch (e: Exception) {
            // A missing key still gives a value to append to the Crashlytics log message.
            val value = params[paramName] ?: ""
            AnalyticsLog.e(
                decode(byteArrayOf(), 127).intern() + paramName + decode(byteArrayOf(), 127).intern() + e,
                LogSource.SDK_ANALYTICS
            )
            CrashlyticsHelper.recordException(
                message = e.toString(),
                cause = e,
                customLogMessage = decode(byteArrayOf(), 127).intern() + value
            )
        }
        return params
    }

    companion object {
        private val table = charArrayOf()
        private const val SHIFT = 124

        // Rebuilds a string from reversed indexes into the lookup table.
        private fun decode(data: ByteArray, offset: Int): String {
            val chars = CharArray(data.size)
            for (index in chars.indices) {
                // Character i comes from byte i counted from the end of data. That byte plus
                // offset is the index into table, and SHIFT is subtracted from the char found
                // there.
                chars[index] = table[data[data.size - 1 - index] + offset] - SHIFT
            }
            return String(chars)
        }
    }
}
