/*
 * Opens a deep link as an ACTION_VIEW intent, but only when the link contains a scheme separator
 * and the provider resolves its host to a non-empty value. The host is cut using a separator that
 * decode rebuilds at run time from the table that loadCipherTable sets in init. decode keeps its
 * working values in the shared DecodeState3 fields and holds DecodeState3.lock for the whole
 * build, so concurrent builds do not interleave.
 */
package br.com.daldadex.iti.feature.utils

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.feature.providers.AttendanceDeepLinkHostProvider
import crypto.DecodeState3

internal object Deeplink {

    private var cipherBytes: ByteArray? = null
    private var lengthShift = 0
    private var indexShift = 0
    private var cipherShorts: ShortArray? = null
    private var charShift = 0

    init {
        loadCipherTable()
    }

    fun openDeeplink(context: Context, deeplink: String, provider: AttendanceDeepLinkHostProvider) {
        // Without "://" extractHost would return an empty host, so such links are dropped here.
        if (deeplink.contains("://")) {
            val host = extractHost(deeplink)

            // Any non-empty provider result is enough, and the raw link, not that result, becomes
            // the intent data.
            if (provider.resolveHost(host).isNotEmpty()) {
                ContextCompat.startActivity(context, Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(deeplink)
                }, null)
            }
        }
    }

    /**
     * Takes the text after the first "://" (up to any second one) and keeps what comes before the
     * rebuilt separator. A link without "://" yields an empty string.
     */
    fun extractHost(deeplink: String): String =
        deeplink.split("://")
            .getOrNull(1)
            ?.split(
                (decode(
                    (-50 - TextUtils.lastIndexOf("", '0', 0, 0)).toShort(),
                    Color.argb(0, 0, 0, 0) - 75,
                    ExpandableListView.getPackedPositionGroup(0L) - 1443025190,
                    -1438106531 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    KeyEvent.keyCodeFromString("").toByte()
                ) as java.lang.String).intern()
            )
            ?.getOrNull(0)
            .orEmpty()

    // Rebuilds a string from the cipher table, one character at a time.
    private fun decode(shift: Short, length: Int, firstChar: Int, start: Int, key: Byte): String {
        synchronized(DecodeState3.lock) {
            val builder = StringBuilder()
            var count = length + lengthShift
            val lengthInTable = count == -1
            // A sum of exactly -1 means the length is stored in the table at start plus indexShift
            // instead of being passed in.
            if (lengthInTable) {
                val bytes = cipherBytes
                count = if (bytes != null) {
                    (bytes[indexShift + start] + lengthShift).toByte().toInt()
                } else {
                    (cipherShorts!![indexShift + start] + lengthShift).toShort().toInt()
                }
            }
            if (count > 0) {
                // Reading runs backwards. With count 4 and no stored length, the entries at
                // start+indexShift+2, +1 and +0 give characters 2 to 4. A stored length moves this
                // up by one, so its own entry is skipped.
                DecodeState3.position = start + count - 2 + indexShift + (if (lengthInTable) 1 else 0)
                DecodeState3.key = key.toInt()
                DecodeState3.current = (firstChar + charShift).toChar()
                builder.append(DecodeState3.current)
                DecodeState3.previous = DecodeState3.current
                DecodeState3.index = 1
                while (DecodeState3.index < count) {
                    val bytes = cipherBytes
                    if (bytes != null) {
                        val value = bytes[DecodeState3.position--]
                        // Each character is the previous one plus the shifted entry, wrapped to a
                        // byte and XORed with key.
                        DecodeState3.current =
                            DecodeState3.previous + ((value + shift).toByte().toInt() xor DecodeState3.key)
                    } else {
                        val value = cipherShorts!![DecodeState3.position--]
                        DecodeState3.current =
                            DecodeState3.previous + ((value + shift).toShort().toInt() xor DecodeState3.key)
                    }
                    builder.append(DecodeState3.current)
                    DecodeState3.previous = DecodeState3.current
                    DecodeState3.index++
                }
            }
            return builder.toString()
        }
    }

    private fun loadCipherTable() {
        charShift = 1443025253
        cipherBytes = byteArrayOf(0)
        indexShift = 1438106531
        lengthShift = 76
    }
}
