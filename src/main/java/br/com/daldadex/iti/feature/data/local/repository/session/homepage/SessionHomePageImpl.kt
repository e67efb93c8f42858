/*
 * Keeps the home page session values in memory for one instance: the care info, the consent
 * context, the home flag and the consent flag. Most accessors first write the shared companion
 * counters, deriving state from seed plus a constant modulo 128, before reading or writing their
 * backing field. When no context was stored, consentContext builds a default whose first value
 * comes from decodeString, which rebuilds text from encodedData through up to four ordered passes
 * under a shared lock.
 */
package br.com.daldadex.iti.feature.data.local.repository.session.homepage

import br.com.daldadex.iti.feature.domain.model.ConsentContext
import br.com.daldadex.iti.feature.domain.model.WeTakeCare
import br.com.daldadex.iti.feature.domain.repository.session.SessionHomePage
import crypto.DecodeState5

internal class SessionHomePageImpl : SessionHomePage {

    /**
     * Backing value for consentContext; it stays null until the setter runs, so every read before
     * that falls back to a fresh default.
     */
    private var context: ConsentContext? = null

    override var weTakeCare: WeTakeCare? = null
        get() {
            val next = seed + 31
            state = next % 128
            val care = field
            if (next % 2 != 0) {
                val r0 = 94 / 0
            }
            return care
        }
        set(value) {
            val next = seed + 17
            state = next % 128
            field = value
            val seed2 = state + 109
            // This is the only place seed changes: it becomes state plus 109, modulo 128, so for
            // example state 18 gives seed 127.
            seed = seed2 % 128
            val r0 = seed2 % 2
        }

    // Without a stored context a fresh default one is returned on every read
    override var consentContext: ConsentContext
        get() {
            val next = seed + 95
            state = next % 128
            val current = context
            if (next % 2 != 0) {
                (null as SessionHomePageImpl?)!!.hashCode()
            }
            if (current != null) {
                return current
            }
            // The default gets a decoded first value, an empty string and an empty list, and it is
            // not saved to context.
            val created = ConsentContext(
                decodeString(reverse = false, ints = intArrayOf(0, 6, 0, 6), bytes = byteArrayOf(0, 1, 1, 0, 1, 1)).intern(),
                "",
                emptyList()
            )
            val next2 = seed + 47
            state = next2 % 128
            val r0 = next2 % 2
            return created
        }
        set(value) {
            val state1 = seed + 105
            state = state1 % 128
            val r0 = state1 % 2
            context = value
            val state2 = seed + 89
            state = state2 % 128
            if (state2 % 2 != 0) {
                (null as Array<*>?)!!.size
            }
        }

    /**
     * Plain field with no counter updates, unlike the other accessors.
     */
    override var isHomeEnabled: Boolean = false

    override var isConsentAccepted: Boolean = false
        get() {
            val next = seed + 61
            state = next % 128
            val accepted = field
            if (next % 2 != 0) {
                val r0 = 62 / 0
            }
            return accepted
        }
        set(value) {
            val state1 = seed + 15
            state = state1 % 128
            val r2 = state1 % 2
            field = value
            val state2 = seed + 25
            state = state2 % 128
            val r1 = state2 % 2
        }

    companion object {
        // Counters shared by all instances; they only steer the branch checks in the accessors
        private var seed = 1
        private var state = 0

        private val encodedData = charArrayOf(';', 'r', 'm', 'p', 'j', 'i', '2', 'b', 'j', 'j')

        // ints holds offset, length, shift and rotation into encodedData
        private fun decodeString(reverse: Boolean, ints: IntArray, bytes: ByteArray?): String {
            // DecodeState5.counter is a shared static loop index, so every pass runs under
            // DecodeState5.lock; concurrent calls would otherwise overwrite each other's index.
            val array = synchronized(DecodeState5.lock) {
                val a = ints[0]
                val b = ints[1]
                val c = ints[2]
                val d = ints[3]
                // Copies b chars from offset a; a plus b must not exceed the ten chars of
                // encodedData or arraycopy throws.
                var cArr = CharArray(b)
                System.arraycopy(encodedData, a, cArr, 0, b)

                // CAMADA 1: Bytes Guia
                if (bytes != null) {
                    // Each output char is twice the input code plus the guide bit minus the
                    // previous output char, so the outputs chain; for example input 40, bit 1 and
                    // previous 30 give 51. The bytes array needs at least b entries.
                    val cArr2 = CharArray(b)
                    DecodeState5.counter = 0
                    var last: Char = 0.toChar()
                    while (DecodeState5.counter < b) {
                        cArr2[DecodeState5.counter] = if (bytes[DecodeState5.counter].toInt() == 1) {
                            ((cArr[DecodeState5.counter].code shl 1) + 1 - last.code).toChar()
                        } else {
                            ((cArr[DecodeState5.counter].code shl 1) - last.code).toChar()
                        }
                        last = cArr2[DecodeState5.counter]
                        DecodeState5.counter++
                    }
                    cArr = cArr2
                }

                // CAMADA 2: Rotação
                if (d > 0) {
                    // Rotates left by d through a temporary copy: with b = 4 and d = 1, abcd
                    // becomes bcda; d must not exceed b.
                    val cArr2 = CharArray(b)
                    System.arraycopy(cArr, 0, cArr2, 0, b)
                    val rest = b - d
                    System.arraycopy(cArr2, 0, cArr, rest, d)
                    System.arraycopy(cArr2, d, cArr, 0, rest)
                }

                // CAMADA 3: Reverse string
                if (reverse) {
                    val cArr2 = CharArray(b)
                    DecodeState5.counter = 0
                    while (DecodeState5.counter < b) {
                        cArr2[DecodeState5.counter] = cArr[b - DecodeState5.counter - 1]
                        DecodeState5.counter++
                    }
                    cArr = cArr2
                }

                // CAMADA 4: Shift de caracteres
                if (c > 0) {
                    // Subtracts c from every code; a zero or negative c skips this pass.
                    DecodeState5.counter = 0
                    while (DecodeState5.counter < b) {
                        cArr[DecodeState5.counter] = (cArr[DecodeState5.counter].code - ints[2]).toChar()
                        DecodeState5.counter++
                    }
                }
                String(cArr)
            }
            return array
        }
    }
}
