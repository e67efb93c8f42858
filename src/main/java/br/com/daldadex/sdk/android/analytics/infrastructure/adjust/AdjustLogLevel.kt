/*
 * Maps a log-level name to the Adjust SDK's LogLevel and returns DEBUG for any name it does not
 * know. create switches on the input's hash, then confirms each candidate against text that the
 * companion's decryptString builds at run time from the shared keyChars table, under the
 * DecodeState2 lock. Two companion counters are stepped modulo 128 along the way, but they never
 * affect which level is chosen.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.adjust

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.adjust.sdk.LogLevel

import cipher.DecodeState2

class AdjustLogLevel {
    /**
     * Always returns a non-null level. For example, the empty string hashes to 0, which matches no
     * branch, so it reaches the DEBUG return.
     */
    fun create(log: String): LogLevel {
        // Each counter update is a sum taken modulo 128, which keeps both values in 0..127. None
        // of them is read when the result is picked.
        lastStateCounter = (stateCounter + 97) % 128
        // Each name is matched by its hash first, then by its decoded text; anything else falls back to DEBUG.
        when (log.hashCode()) {
            351107458 -> if (log == decryptString(6 - KeyEvent.getModifierMetaStateMask().toByte(), 2 - TextUtils.lastIndexOf("", '0', 0, 0), (Color.blue(0) + 33564).toChar()).intern()) return LogLevel.VERBOSE
            96784904 -> {
                if (log == decryptString(5 - (ViewConfiguration.getFadingEdgeLength() shr 16), 9 - TextUtils.indexOf("", '0', 0, 0), (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()).intern()) return LogLevel.ERROR
                stateCounter = (lastStateCounter + 35) % 128
            }
            95458899 -> {
                if (log == decryptString(5 - (ViewConfiguration.getScrollBarSize() shr 8), 15 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), (45070 - TextUtils.indexOf("", '0', 0, 0)).toChar()).intern()) return LogLevel.DEBUG
                stateCounter = (lastStateCounter + 103) % 128
            }
            3641990 -> {
                // The length, key offset and key code for this name come from platform calls at
                // run time rather than from literals.
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                if (log == decryptString(elapsedCpuTime.compareTo(0L) + 3, elapsedRealtimeNanos.compareTo(0L) + 19, ExpandableListView.getPackedPositionType(0L).toChar()).intern()) return LogLevel.WARN
            }
            3237038 -> if (log == decryptString(3 - KeyEvent.getModifierMetaStateMask().toByte(), -16777192 - Color.rgb(0, 0, 0), (TextUtils.indexOf("", "") + 38989).toChar()).intern()) return LogLevel.INFO
            -1408208058 -> {
                val length = View.resolveSize(0, 0) + 6
                val keyIndex = 28 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                val minVolume = AudioTrack.getMinVolume()
                if (log == decryptString(length, keyIndex, (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()).intern()) return LogLevel.ASSERT
            }
            -1854717151 -> {
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val maxVolume = AudioTrack.getMaxVolume()
                if (log == decryptString(7 - packedPositionForGroup.compareTo(0L), (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 33, (48 - AndroidCharacter.getMirror('0').code).toChar()).intern()) return LogLevel.SUPRESS
            }
        }
        val level = LogLevel.DEBUG
        lastStateCounter = (stateCounter + 119) % 128
        return level
    }

    companion object {
        private var stateCounter: Int = 1
        private var lastStateCounter: Int = 0
        private var keyChars: CharArray = CharArray(0)
        /**
         * This value is multiplied by the character position, so position 0 adds nothing and each
         * later position is mixed differently.
         */
        private var keyMultiplier: Long = -7336640670309239319L

        // Decodes length chars of keyChars starting at keyIndex.
        private fun decryptString(length: Int, keyIndex: Int, keyCode: Char): String {
            // DecodeState2.index is shared and serves as the loop counter. The lock keeps two
            // concurrent decodes from moving each other's position, and index is reset to 0 before
            // each run.
            synchronized(DecodeState2.lock) {
                val decrypted = CharArray(length)
                DecodeState2.index = 0
                while (DecodeState2.index < length) {
                    // Character i is keyChars[keyIndex + i] xored with i times keyMultiplier and
                    // with keyCode, then cut to its low 16 bits by toInt().toChar(). At i = 0 the
                    // multiplier term is 0, so the first character is just keyChars[keyIndex] xor
                    // keyCode.
                    decrypted[DecodeState2.index] =
                        (keyChars[DecodeState2.index + keyIndex].code.toLong()
                            xor (DecodeState2.index * keyMultiplier)
                            xor keyCode.code.toLong()).toInt().toChar()
                    DecodeState2.index++
                }
                return String(decrypted)
            }
        }
    }
}
