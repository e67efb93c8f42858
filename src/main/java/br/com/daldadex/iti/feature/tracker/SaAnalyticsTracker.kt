/*
 * Sends analytics events through extension functions on SAAnalyticsProvider, building each
 * parameter map with keys produced at runtime by decode. sendCustomPath puts the given path and a
 * fixed journey literal into a HashMap, and sendClickEvent adds a label, then sends under the
 * literal name "click". decode turns pairs of ints into chars through a 16-round Feistel-style
 * network keyed by a copy of STRING_KEYS. Its working state lives in the shared CipherState2
 * object, so every call holds CipherState2.lock.
 */
package br.com.daldadex.iti.feature.tracker

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import br.com.daldadex.sa.analytics.provider.SAAnalyticsProvider
import crypto.CipherState2

internal object SaAnalyticsTracker {
    /**
     * Eighteen round keys: entries 0 to 15 are used one per round, and 16 and 17 are xored into
     * the halves after the last round. decode clones this array per call, so shuffleKeys never
     * alters it.
     */
    private val STRING_KEYS = intArrayOf(
        -2056052862, -152499407, 214430622, -369085271, 709432937, -1121529391, -1551670514,
        2018158367, -532128330, 1919411271, 1234106410, -1269733972, -747508207, 797776978, 1294499318,
        -1135566010, -358717405, -1923255008
    )

    /**
     * The first decode argument only truncates the result: Color.argb(0, 0, 0, 0) is 0, so 11 of
     * the 12 decoded chars are kept.
     */
    fun SAAnalyticsProvider.sendCustomPath(customPath: String) {
        // Each key is interned, so repeated sends reuse one canonical String per key.
        val params: HashMap<String, Any> =
            hashMapOf(
                decode(
                    11 - Color.argb(0, 0, 0, 0),
                    intArrayOf(-1304629939, -1047054830, -488945819, -1811393545, -544930298, 921817452)
                ).intern() to customPath,
                decode(
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 19,
                    intArrayOf(
                        -823582776, 98388555, -102707449, -1815437772, -1752319000, 1727486867, 1912723579,
                        -354332812, -674395707, -1053935518
                    )
                ).intern() to "onboardingse:onboarding-de-clientes"
            )
        // The event name is decoded as well; TextUtils.getTrimmedLength("") is 0, so it also keeps
        // 11 of 12 chars.
        trackEvent(
            decode(
                TextUtils.getTrimmedLength("") + 11,
                intArrayOf(-1235013141, -1062112589, -1091860361, 2059883619, 711718720, -396216201)
            ).intern(),
            params
        )
    }

    /**
     * Builds the same map as sendCustomPath with the path key from identical ints, plus the label
     * under a third key; TextUtils.indexOf returns -1 for an absent char, so that key keeps 6 of 8
     * chars.
     */
    fun SAAnalyticsProvider.sendClickEvent(customPath: String, label: String) {
        val params: HashMap<String, Any> =
            hashMapOf(
                decode(
                    Color.argb(0, 0, 0, 0) + 11,
                    intArrayOf(-1304629939, -1047054830, -488945819, -1811393545, -544930298, 921817452)
                ).intern() to customPath,
                decode(
                    TextUtils.indexOf("", '0', 0) + 7,
                    intArrayOf(-1563903149, 462929561, 56757650, -1902145347)
                ).intern() to label,
                decode(
                    (Process.myPid() shr 22) + 19,
                    intArrayOf(
                        -823582776, 98388555, -102707449, -1815437772, -1752319000, 1727486867, 1912723579,
                        -354332812, -674395707, -1053935518
                    )
                ).intern() to "onboardingse:onboarding-de-clientes"
            )
        // Unlike sendCustomPath, the event name here is a plain literal rather than a decoded one.
        trackEvent("click", params)
    }

    // Decodes an obfuscated string literal, keeping its first [length] chars.
    private fun decode(length: Int, data: IntArray): String {
        // index, left and right are shared fields of CipherState2, so the lock stops concurrent
        // decodes from overwriting each other's halves.
        synchronized(CipherState2.lock) {
            val block = CharArray(4)
            // Each int yields two chars, so six ints give a 12-char buffer; data must have an even
            // size because each pass reads index and index + 1.
            val out = CharArray(data.size shl 1)
            val keys = STRING_KEYS.clone()
            // index is shared, and the previous call left it at that call's data.size, so it must
            // be reset.
            CipherState2.index = 0
            while (CipherState2.index < data.size) {
                // Each int is split into high and low 16-bit chars, then recombined below into
                // 32-bit halves; the low char adds back unsigned, so the original int is restored
                // exactly.
                block[0] = (data[CipherState2.index] shr 16).toChar()
                block[1] = data[CipherState2.index].toChar()
                block[2] = (data[CipherState2.index + 1] shr 16).toChar()
                block[3] = data[CipherState2.index + 1].toChar()
                CipherState2.left = (block[0].code shl 16) + block[1].code
                CipherState2.right = (block[2].code shl 16) + block[3].code
                // The clone is passed to shuffleKeys before and after each block, so any change it
                // makes carries into the next block, and blocks are processed strictly in order.
                CipherState2.shuffleKeys(keys)
                // Each round xors the left half with that round's key, mixes it through
                // roundFunction into the right half, then swaps the halves.
                for (round in 0 until 16) {
                    CipherState2.left = CipherState2.left xor keys[round]
                    CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                    val swap = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = swap
                }
                // Undoes the final swap, then xors in keys 16 and 17 to finish the block.
                val last = CipherState2.left
                CipherState2.left = CipherState2.right
                CipherState2.right = last xor keys[16]
                CipherState2.left = CipherState2.left xor keys[17]
                // ushr splits each half into two unsigned 16-bit chars, and toChar keeps only the
                // low 16 bits.
                block[0] = (CipherState2.left ushr 16).toChar()
                block[1] = CipherState2.left.toChar()
                block[2] = (CipherState2.right ushr 16).toChar()
                block[3] = CipherState2.right.toChar()
                CipherState2.shuffleKeys(keys)
                // Ints index and index + 1 fill chars 2*index through 2*index + 3, in order.
                out[CipherState2.index shl 1] = block[0]
                out[(CipherState2.index shl 1) + 1] = block[1]
                out[(CipherState2.index shl 1) + 2] = block[2]
                out[(CipherState2.index shl 1) + 3] = block[3]
                CipherState2.index += 2
            }
            // A length above data.size * 2, or below zero, makes this constructor throw.
            return String(out, 0, length)
        }
    }
}
