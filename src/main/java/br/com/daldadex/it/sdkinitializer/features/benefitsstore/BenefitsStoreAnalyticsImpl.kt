/*
 * Forwards benefits-store analytics to an AdobeTracker: error events are tracked as states, and
 * button clicks as actions with data built from the second argument. Both methods step the
 * companion counters callCounter and stateIndex modulo 128. The companion also holds
 * decryptString, which rebuilds a string character by character from a table under
 * DecodeState3.lock.
 */
package br.com.daldadex.it.sdkinitializer.features.benefitsstore

import br.com.daldadex.iti.benefitsstore.tracker.BenefitsStoreAnalytics

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

import crypto.DecodeState3

class BenefitsStoreAnalyticsImpl(private val tracker: AdobeTracker) : BenefitsStoreAnalytics {

    companion object {
        private var shortTable: ShortArray? = null
        private var charOffsetKey: Int = 1846715633
        private var callCounter: Int = 0
        private var stateIndex: Int = 1
        private var byteTable: ByteArray? = byteArrayOf()
        private var tableBase: Int = 409363897
        private var lengthOffset: Int = 8

        // Decodes an obfuscated string as a chain of xor-masked deltas read backwards from the table.
        private fun decryptString(s: Short, i: Int, i1: Int, i2: Int, c: Byte): String {
            synchronized(DecodeState3.lock) {
                val str: StringBuilder = StringBuilder()
                // The length is i plus lengthOffset; only when that sum is exactly -1 is the real
                // length read from the table at tableBase + i2, and b0 then moves the start
                // position by one.
                var back: Int = i + lengthOffset
                val  b:Boolean = back == -1
                var b0:Int = if(b ) 1 else 0
                if (b0 != 0) {
                    back = if (byteTable != null) {
                        (byteTable!![tableBase + i2] + lengthOffset).toByte().toInt()
                    } else {
                        (shortTable!![tableBase + i2] + lengthOffset).toShort().toInt()
                    }
                }
                // A length of 0 or less gives an empty string; otherwise the first char is i1 +
                // charOffsetKey and each later char is the previous one plus a delta.
                if (back > 0) {
                    DecodeState3.position = i2 + back - 2 + tableBase + b0
                    DecodeState3.xorKey = c
                    DecodeState3.current = (i1 + charOffsetKey).toChar()
                    str.append(DecodeState3.current)
                    DecodeState3.previous = DecodeState3.current
                    DecodeState3.index = 1
                    while (DecodeState3.index < back) {
                        // The table is walked downward from position; each entry plus s, xored
                        // with xorKey, is the delta, e.g. previous char 65 with delta 2 gives 67.
                        var value:Int = if(byteTable  != null) {
                            (byteTable!![DecodeState3.position--] + s).toByte().toInt()
                        } else (shortTable!![DecodeState3.position--] + s).toShort().toInt()
                        value = value xor DecodeState3.xorKey.toInt()
                        DecodeState3.current = DecodeState3.previous + value
                        str.append(DecodeState3.current)
                        DecodeState3.previous = DecodeState3.current
                        DecodeState3.index += 1
                    }
                }
                return str.toString()
            }
        }
    }

    override fun trackError(s: String, s1: String) {
        var i: Int = callCounter + 103
        stateIndex = i % 128
        val i1: Int = i % 2
        // s is passed as the state name and s1 as the second argument, both unchanged.
        tracker.trackState(s, s1)
        i = callCounter + 49
        stateIndex = i % 128
        val i3: Int = i % 2
    }

    override fun trackButtonClick(s: String, s1: String) {
        var i: Int = stateIndex + 63
        callCounter = i % 128
        val i1: Int = i % 2
        // s is the action name, while s1 is wrapped by AdobeTracker.buildActionData before
        // sending.
        this.tracker.trackAction(s, AdobeTracker.buildActionData(s1))
        i = callCounter + 15
        stateIndex = i % 128
        // Fails with a NullPointerException when the counter is even.
        if (i % 2 == 0) (null as BenefitsStoreAnalyticsImpl?)!!.hashCode()
    }
}
