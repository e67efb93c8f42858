/*
 * Sends page-view and click events for the address-update screens through the injected
 * PersonUpdateAnalytics. Each event label is built with joinLabels from a prefix returned by
 * decodeString, followed by fixed screen segments. Click events add a second joined label that
 * names the action or field. Around each send, the methods advance the companion counters
 * branchSeed and branchState modulo 128, so all instances share that state. decodeString holds
 * DecodeState5.lock because it uses the shared DecodeState5.index as its loop cursor.
 */
package br.com.daldadex.iti.personupdate.features.address.analytics

import br.com.daldadex.iti.personupdate.features.common.analytics.CommonAnalytics
import br.com.daldadex.iti.personupdate.tracker.PersonUpdateAnalytics
import crypto.DecodeState5

/**
 * The same PersonUpdateAnalytics is handed to CommonAnalytics and kept here, so the tracking calls
 * below use the tracker directly.
 */
class UpdateAddressAnalytics(private val analytics: PersonUpdateAnalytics) : CommonAnalytics(analytics) {

    fun trackMyAddress() {
        // Counter example starting from branchSeed = 1: step = 92, so branchState = 92. After the
        // send, next = 92 + 29 = 121, so branchSeed = 121.
        val step = branchSeed + 91
        branchState = step % 128
        // The page label joins the decoded prefix with "MeusDados" and "MeuEndereco". intern()
        // returns the JVM's canonical instance of the decoded text.
        analytics.sendPage(analytics.joinLabels(decodeString(true, intArrayOf(), byteArrayOf()).intern(), "MeusDados", "MeuEndereco"))
        val next = branchState + 29
        branchSeed = next % 128
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    fun trackMyAddressWithChangeStep() {
        val step = branchSeed + 31
        branchState = step % 128
        // sendClick takes two labels: first the screen's page label, then the joined label of the
        // action, here "AlterarEndereco".
        analytics.sendClick(analytics.joinLabels(decodeString(true, intArrayOf(), byteArrayOf()).intern(), "MeusDados", "MeuEndereco"), analytics.joinLabels("AlterarEndereco"))
        val next = branchState + 81
        branchSeed = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    fun trackChangeZipCode() {
        val step = branchSeed + 83
        branchState = step % 128
        analytics.sendPage(analytics.joinLabels(decodeString(true, intArrayOf(), byteArrayOf()).intern(), "MeusDados", "AlterarEnderecoCEP"))
        val next = branchState + 117
        branchSeed = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    fun trackChangeFullAddress() {
        val step = branchState + 41
        branchSeed = step % 128
        analytics.sendPage(analytics.joinLabels(decodeString(true, intArrayOf(), byteArrayOf()).intern(), "MeusDados", "AlterarEnderecoCompleto"))
        val next = branchState + 59
        branchSeed = next % 128
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    fun trackChangeAddressEvent() {
        val step = branchSeed + 107
        branchState = step % 128
        // The decoded prefix is used twice here, at the start and the end of the label, around the
        // two fixed segments.
        analytics.sendPage(analytics.joinLabels(decodeString(true, intArrayOf(), byteArrayOf()).intern(), "MeusDados", "AlterarEndereco", decodeString(true, intArrayOf(), byteArrayOf()).intern()))
        val next = branchSeed + 33
        branchState = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    fun trackZipCodeInvalid() {
        val step = branchSeed + 23
        branchState = step % 128
        analytics.sendClick(analytics.joinLabels(decodeString(true, intArrayOf(), byteArrayOf()).intern(), "MeusDados", "AlterarEnderecoCEP"), analytics.joinLabels("Campo:Perfil:MeusDados:AlterarEnderecoCEP:CEPinvalido"))
        val next = branchState + 87
        branchSeed = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * field is placed as-is at the end of the click label, so callers decide its text. Unlike the
     * other methods, this one changes no counter before the send.
     */
    fun trackFullAddressField(field: String) {
        analytics.sendClick(analytics.joinLabels(decodeString(true, intArrayOf(), byteArrayOf()).intern(), "MeusDados", "AlterarEnderecoCompleto"), analytics.joinLabels("Campo:Perfil:MeusDados:AlterarEnderecoCompleto:$field"))
        val next = branchSeed + 19
        branchState = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    fun trackUniqueZipCode() {
        val step = branchSeed + 103
        branchState = step % 128
        analytics.sendPage(analytics.joinLabels(decodeString(true, intArrayOf(), byteArrayOf()).intern(), "MeusDados", "AlterarEnderecoCompleto", "Cepunico"))
        val next = branchState + 71
        branchSeed = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    fun trackConfirmAddress() {
        val step = branchSeed + 97
        branchState = step % 128
        analytics.sendPage(analytics.joinLabels(decodeString(true, intArrayOf(), byteArrayOf()).intern(), "MeusDados", "ConfirmarEndereco"))
        val next = branchSeed + 101
        branchState = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    fun trackBiometricErrorStatus() {
        val step = branchSeed + 23
        branchState = step % 128
        analytics.sendPage(analytics.joinLabels(decodeString(true, intArrayOf(), byteArrayOf()).intern(), "MeusDados", "AlterarEndereco", "ErroStatusBiometriaNaoOk"))
        val next = branchState + 83
        branchSeed = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * The counters are updated here with no branch after the send.
     */
    fun trackMaskingWarning() {
        val step = branchSeed + 85
        branchState = step % 128
        analytics.sendPage(analytics.joinLabels(decodeString(true, intArrayOf(), byteArrayOf()).intern(), "MeusDados", "AvisoMascaramentoEndereco"))
        val next = branchState + 43
        branchSeed = next % 128
    }

    /**
     * This method starts from branchState and ends by writing branchState, the reverse of the
     * trackMyAddress pattern.
     */
    fun trackMaskingWarningContinue() {
        val step = branchState + 91
        branchSeed = step % 128
        analytics.sendClick(analytics.joinLabels(decodeString(true, intArrayOf(), byteArrayOf()).intern(), "MeusDados", "AvisoMascaramentoEndereco"), analytics.joinLabels("Continuar:Perfil:MeusDados:AlterarEndereco"))
        val next = branchSeed + 79
        branchState = next % 128
    }

    companion object {
        // Shared counters that drive the guard branches after each tracking call
        private var branchSeed = 1
        private var branchState = 0

        // Source characters for decodeString
        private val encodedChars = charArrayOf()

        // Rebuilds a string from encodedChars: offset/length/shift/rotation in params, bit flags, optional reversal
        private fun decodeString(reverse: Boolean, params: IntArray, flags: ByteArray?): String {
            // Holding the lock keeps two threads from interleaving their use of the shared
            // DecodeState5.index.
            synchronized(DecodeState5.lock) {
                val offset = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var chars = CharArray(length)
                // params[0] and params[1] must pick a slice that lies inside encodedChars, or
                // arraycopy throws.
                System.arraycopy(encodedChars, offset, chars, 0, length)
                if (flags != null) {
                    val decoded = CharArray(length)
                    // Each output char is the input code doubled, plus the flag bit, minus the
                    // previous output code, and the previous code starts at 0. For example, input
                    // 50 with flag 1 gives 101, and the next char then subtracts 101.
                    DecodeState5.index = 0
                    var previous = '\u0000'
                    while (DecodeState5.index < length) {
                        if (flags[DecodeState5.index] == 1.toByte()) {
                            decoded[DecodeState5.index] = ((chars[DecodeState5.index].code shl 1) + 1 - previous.code).toChar()
                        } else {
                            decoded[DecodeState5.index] = ((chars[DecodeState5.index].code shl 1) - previous.code).toChar()
                        }
                        previous = decoded[DecodeState5.index]
                        DecodeState5.index++
                    }
                    chars = decoded
                }
                // This rotates the chars left by rotation positions. For example, "abcde" with
                // rotation 2 gives split 3 and becomes "cdeab". rotation must not exceed length,
                // or split turns negative.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                // The reversal runs after the rotation, so the two steps apply in that order.
                if (reverse) {
                    val reversed = CharArray(length)
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        reversed[DecodeState5.index] = chars[length - DecodeState5.index - 1]
                        DecodeState5.index++
                    }
                    chars = reversed
                }
                // Each code is lowered by params[2]. For example, shift 3 turns 'd' into 'a'. A
                // shift of zero or less skips this step.
                if (shift > 0) {
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        chars[DecodeState5.index] = (chars[DecodeState5.index].code - params[2]).toChar()
                        DecodeState5.index++
                    }
                }
                // The result is a new String built from the final char array.
                return String(chars)
            }
        }
    }
}
