/*
 * Reports page views and button clicks for the code-validation screen through the sendPage and
 * sendClick calls. Each click label is decoded at call time by one of two private decoders that
 * read the companion's cipherChars and cipherKeys tables, which the companion init sets before any
 * tracker method runs. Each decoder locks its own crypto state object while it works. Every public
 * method also moves the shared counters sequence and previousSequence modulo 128, and in several
 * methods the parity of a sum decides which branch runs.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.modules.validateCode

import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import br.com.daldadex.sdk.android.auth_ui_tokpag.analytics.core.InitTrackerTags
import crypto.CipherState2
import crypto.DecodeState5

/**
 * Instances hold no state of their own, so every instance shares the companion counters and
 * tables.
 */
class ValidateCodeTracker: InitTrackerTags() {
    companion object {
        // AC:Click|MO:Corpo|EL:Botão|ID:Fechar - ACTION CLICK - CLOSE
        private const val ACTION_CLICK_CLOSE =
            "|AC:Click|MO:Corpo|EL:Botão|ID:${"Fechar"}"

        // |AC:Click|MO:Corpo|EL:Botão|ID:Reenviar - ACTION CLICK - RESEND
        private const val ACTION_CLICK_RESEND =
            "|AC:Click|MO:Corpo|EL:Botão|ID:${"Reenviar"}"

        // |AC:Click|MO:Corpo|EL:Botão|ID:EnviarSMS - ACTION CLICK - SMS
        private const val ACTION_CLICK_SMS =
            "|AC:Click|MO:Corpo|EL:Botão|ID:${"EnviarSMS"}"

        // |AC:Click|MO:Corpo|EL:Botão|ID:EnviarWhatsapp - ACTION CLICK - WHATSAPP
        private const val ACTION_CLICK_WHATSAPP =
            "|AC:Click|MO:Corpo|EL:Botão|ID:${"EnviarWhatsapp"}"

        // |AC:Click|MO:Corpo|EL:Botão|ID:Voltar - ACTION CLICK - BACK
        private const val ACTION_CLICK_BACK =
            "|AC:Click|MO:Corpo|EL:Botão|ID:${"Voltar"}"

        // Expirado - SECTION - TIME EXPIRED
        private const val SECTION_TIME_EXPIRED =
            "Expirado"

        // ErroEnviarCodigo - SECTION - FAILED TO SEND CODE
        private const val SECTION_FAILED_TO_SEND_CODE =
            "ErroEnviarCodigo"

        // CodigoEnviado - SECTION - CODE SENT SUCCESSFULLY
        private const val SECTION_CODE_SENT_SUCCESSFULLY =
            "CodigoEnviado"

        // ErroCodigoIncorreto - SECTION - INCORRECT CODE
        private const val SECTION_INCORRECT_CODE =
            "ErroCodigoIncorreto"

        // CodigoValidado - SECTION - VALIDATED CODE
        private const val SECTION_VALIDATED_CODE =
            "CodigoValidado"

        // Counters that choose between the branches of each method
        private var previousSequence = 0
        /**
         * Every later assignment takes a non-negative sum modulo 128, so both counters stay in
         * 0..127, and the companion init moves previousSequence from 0 to 40.
         */
        private var sequence = 1

        /**
         * Words 0 through 17 are read as round keys by decodeBlockText, so the table needs at
         * least 18 entries; each call works on a clone, so key scheduling never alters this array.
         */
        private var cipherKeys = intArrayOf()
        /**
         * decodeText copies a slice of this table chosen by params[0] and params[1].
         */
        private var cipherChars = charArrayOf()

        init {
            initCipherTables()
            val step = sequence + 39
            previousSequence = step % 128
            // With sequence at 1, step is 40, which is even, so the inner test yields 1 and the
            // throw branch is not taken.
            if ((if (step % 2 != 0) 0 else 1) == 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        /**
         * Both decoders read only what this assignment leaves in the tables.
         */
        private fun initCipherTables() {
            cipherChars = charArrayOf()
            cipherKeys = intArrayOf()
        }

        // Decodes a slice of the character table: pair decoding, rotation, reversal and shift
        private fun decodeText(
            reverse: Boolean,
            params: IntArray,
            flags: ByteArray?
        ): String {
            // The loop index lives in the shared DecodeState5.counter, so the lock is held for the
            // whole decode to keep concurrent calls from moving each other's index.
            return synchronized(DecodeState5.lock) {
                // params holds start, length, shift and rotate in that order; start + length must
                // fit inside cipherChars or the array copy throws.
                val start = params[0]
                val length = params[1]
                val shift = params[2]
                val rotate = params[3]
                var chars = CharArray(length)
                System.arraycopy(cipherChars, start, chars, 0, length)

                // Each output char is twice its input code, plus one where the flag is 1, minus
                // the previous output char (zero at the start), so flags needs at least length
                // entries. Example: 'A' (65) with flag 1 gives 131, then 'B' (66) with flag 0
                // gives 132 - 131 = 1.
                if (flags != null) {
                    val decoded = CharArray(length)
                    DecodeState5.counter =
                        0
                    var previous =
                        '\u0000'
                    while (DecodeState5.counter < length) {
                        decoded[DecodeState5.counter] = if (flags[DecodeState5.counter] == 1.toByte()) {
                            chars[DecodeState5.counter].code.shl(
                                1
                            ).plus(1).minus(previous.code).toChar()
                        } else {
                            chars[DecodeState5.counter].code.shl(1).minus(previous.code).toChar()
                        }
                        previous = decoded[DecodeState5.counter]
                        DecodeState5.counter++
                    }
                    chars = decoded
                }

                // Rotates left by rotate places, moving the first rotate chars to the end; rotate
                // must not exceed length. Example: length 5 and rotate 2 turn "abcde" into
                // "cdeab".
                if (rotate > 0) {
                    val copy =
                        CharArray(length)

                    System.arraycopy(
                        chars,
                        0,
                        copy,
                        0,
                        length
                    )
                    val offset = length - rotate
                    System.arraycopy(
                        copy,
                        0,
                        chars,
                        offset,
                        rotate
                    )
                    System.arraycopy(
                        copy,
                        rotate,
                        chars,
                        0,
                        offset
                    )
                }

                // Reversal runs after the rotation, so swapping these two steps would give a
                // different string.
                if (reverse) {
                    val reversed =
                        CharArray(length)

                    DecodeState5.counter =
                        0
                    while (DecodeState5.counter < length) {
                        reversed[DecodeState5.counter] = chars[length - DecodeState5.counter - 1]
                        DecodeState5.counter++
                    }
                    chars = reversed
                }

                // Lowers every char code by shift; a shift of zero or less leaves the chars as
                // they are. Example: shift 3 turns 'd' into 'a'.
                if (shift > 0) {
                    DecodeState5.counter =
                        0
                    while (DecodeState5.counter < length) {
                        chars[DecodeState5.counter] =
                            chars[DecodeState5.counter].code.minus(params[2]).toChar()
                        DecodeState5.counter++
                    }
                }

                String(chars)
            }
        }

        // Decodes pairs of ints with a 16-round Feistel cipher keyed by cipherKeys
        private fun decodeBlockText(length: Int, data: IntArray): String {
            // The block index and both cipher halves are shared CipherState2 fields, so the lock
            // keeps concurrent decodes apart.
            return synchronized(CipherState2.lock) {
                val block =
                    CharArray(4)

                // Each int yields two 16-bit chars, so the buffer holds twice data.size chars.
                // data is consumed in pairs, so its size must be even, and length then trims the
                // padded result.
                val output =
                    CharArray(
                        data.size shl 1
                    )
                val keys = cipherKeys.clone()

                CipherState2.index =
                    0
                while (CipherState2.index < data.size) {
                    // Monta o temporário por blocos
                    block[0] =
                        data[CipherState2.index].shr(
                            16
                        ).toChar()
                    // toChar keeps only the low 16 bits, so block[0] and block[1] hold the high
                    // and low halves of data[index].
                    block[1] =
                        data[CipherState2.index].toChar()
                    block[2] =
                        data[CipherState2.index + 1].shr(
                            16
                        ).toChar()
                    block[3] =
                        data[CipherState2.index + 1].toChar()

                    // Joining the halves rebuilds the original ints, so left equals data[index]
                    // and right equals data[index + 1].
                    CipherState2.left =
                        block[0].code.shl(
                            16
                        )
                            .plus(block[1].code)
                    CipherState2.right =
                        block[2].code.shl(
                            16
                        )
                            .plus(block[3].code)

                    // Agenda a chave
                    CipherState2.scheduleKeys(keys)

                    // Faz a cifra
                    for (round in 0 until 16) {
                        // Each of the 16 rounds folds that round's key word into left, passes left
                        // through roundFunction into right, then swaps the two halves.
                        CipherState2.left =
                            CipherState2.left xor keys[round]
                        CipherState2.right =
                            CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                        val temporary =
                            CipherState2.left
                        CipherState2.left =
                            CipherState2.right
                        CipherState2.right =
                            temporary
                    }

                    // Undoes the swap made by the last round before key words 16 and 17 are
                    // applied.
                    val temporary =
                        CipherState2.left
                    CipherState2.left =
                        CipherState2.right
                    CipherState2.right =
                        temporary

                    // Cifra o resultado
                    CipherState2.right =
                        temporary xor keys[16]
                    CipherState2.left =
                        CipherState2.left xor keys[17]

                    // Converte por blocos
                    block[0] =
                        (CipherState2.left ushr 16).toChar()
                    // Splits both results back into 16-bit chars, high half first, using the same
                    // layout as the input.
                    block[1] = CipherState2.left.toChar()
                    block[2] =
                        (CipherState2.right ushr 16).toChar()
                    block[3] = CipherState2.right.toChar()

                    // Agenda as chaves
                    CipherState2.scheduleKeys(keys)

                    // Preenche a resposta
                    output[CipherState2.index shl 1] = block[0]
                    output[(CipherState2.index shl 1) + 1] = block[1]
                    output[(CipherState2.index shl 1) + 2] = block[2]
                    output[(CipherState2.index shl 1) + 3] = block[3]

                    // index advances by 2, so index shl 1 advances by 4, and each pair of ints
                    // fills the next four output slots with no gaps.
                    CipherState2.index += 2
                }

                // Retorna o valor
                String(output, 0, length)
            }
        }
    }

    /**
     * Starting from the initial sequence 1, previousSequence becomes 50 and nextStep becomes 59,
     * which is odd, so the method returns after the page view is sent.
     */
    fun trackerCurrentPage() {
        val step = sequence + 49
        previousSequence = step % 128
        sendPage()
        val nextStep = previousSequence + 9
        sequence = nextStep % 128
        if ((if (nextStep % 2 == 0) 36 else 73) != 36) {
            return
        }
        throw NullPointerException()
    }

    /**
     * The label length is computed at call time and passed to decodeBlockText. The parity of the
     * second counter sum decides whether the method returns.
     */
    fun trackerActionButtonWhatsapp() {
        val step = previousSequence + 29
        sequence = step % 128
        sendClick(
            decodeBlockText(44 - TextUtils.indexOf("", '0'), intArrayOf()).intern()
        )
        val nextStep = previousSequence + 91
        sequence = nextStep % 128
        if ((if (nextStep % 2 == 0) 1 else 0) != 1) {
            return
        }
        throw ArithmeticException("/ by zero")
    }

    /**
     * Updates sequence from previousSequence before and after the click, with no branch between.
     */
    fun trackerActionButtonSms() {
        val step = previousSequence + 105
        sequence = step % 128
        sendClick(
            decodeText(false, intArrayOf(), byteArrayOf()).intern()
        )
        val nextStep = previousSequence + 123
        sequence = nextStep % 128
    }

    /**
     * The parity of step picks the label length. With sequence 1, step is 40, which is even, so
     * the first branch runs; getDoubleTapTimeout() shr 16 is 0 for any timeout below 65536, which
     * gives a length of 39.
     */
    fun trackerActionResend() {
        val step = sequence + 39
        previousSequence = step % 128
        sendClick(
            (if ((if (step % 2 != 0) 0 else 1) != 0) {
                decodeBlockText(39 - (ViewConfiguration.getDoubleTapTimeout() shr 16), intArrayOf())
            } else {
                decodeBlockText(ViewConfiguration.getDoubleTapTimeout() + 14 + 109, intArrayOf())
            }).intern()
        )
    }

    /**
     * Both branches make the same decodeText call, so the parity of step changes only
     * previousSequence.
     */
    fun trackerActionBack() {
        val step = sequence + 87
        previousSequence = step % 128
        sendClick(
            (if ((if (step % 2 != 0) 0 else 1) != 1) {
                decodeText(false, intArrayOf(), byteArrayOf())
            } else {
                decodeText(false, intArrayOf(), byteArrayOf())
            }).intern()
        )
    }

    /**
     * Sets previousSequence twice from sequence. With sequence 1, nextStep is 114, which is even,
     * so the method returns.
     */
    fun trackerActionClose() {
        val step = sequence + 3
        previousSequence = step % 128
        sendClick(
            decodeBlockText((ViewConfiguration.getLongPressTimeout() shr 16) + 37, intArrayOf()).intern()
        )
        val nextStep = sequence + 113
        previousSequence = nextStep % 128
        if ((if (nextStep % 2 != 0) 70 else 72) != 70) {
            return
        }
        throw NullPointerException()
    }

    /**
     * The length is 9 minus the sign of the maximum volume: 8 when it is positive, 9 at zero and
     * 10 when it is negative.
     */
    fun trackerSectionTimeExpired() {
        val step = previousSequence + 25
        sequence = step % 128
        val maxVolume = AudioTrack.getMaxVolume()
        sendClick(
            decodeBlockText(
                9 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                intArrayOf()
            ).intern()
        )
        val nextStep = sequence + 65
        previousSequence = nextStep % 128
    }

    /**
     * getMaximumFlingVelocity() shr 16 is 0 for any velocity below 65536, which gives a length of
     * 16.
     */
    fun trackerSectionFailedToSendCode() {
        val step = previousSequence + 69
        sequence = step % 128
        sendClick(
            decodeBlockText((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 16, intArrayOf()).intern()
        )
        val nextStep = sequence + 41
        previousSequence = nextStep % 128
    }

    /**
     * An odd step takes 105 % (getMaxKeyCode() shl 12), which stays 105 whenever that product
     * exceeds 105. With sequence 1, step is 120, which is even, so the length is 19 for any key
     * code below 65536.
     */
    fun trackerSectionIncorrectCode() {
        val step = sequence + 119
        previousSequence = step % 128
        sendClick(
            (if ((if (step % 2 != 0) 1 else 0) != 0) {
                decodeBlockText(105 % (KeyEvent.getMaxKeyCode() shl 12), intArrayOf())
            } else {
                decodeBlockText(19 - (KeyEvent.getMaxKeyCode() shr 16), intArrayOf())
            }).intern()
        )
    }

    /**
     * An odd step passes reverse true and an even step passes false. With sequence 1, step is 36,
     * which is even, so no reversal is done.
     */
    fun trackerCodeSentSuccessfully() {
        val step = sequence + 35
        previousSequence = step % 128
        sendClick(
            (if ((if (step % 2 != 0) 1 else 0) != 1) {
                decodeText(false, intArrayOf(), byteArrayOf())
            } else {
                decodeText(true, intArrayOf(), byteArrayOf())
            }).intern()
        )
        val nextStep = sequence + 43
        previousSequence = nextStep % 128
    }

    /**
     * getFadingEdgeLength() shr 16 is 0 for any edge length below 65536, so the label length is
     * 14.
     */
    fun trackerValidatedCode() {
        val step = previousSequence + 67
        sequence = step % 128
        sendClick(
            decodeBlockText((ViewConfiguration.getFadingEdgeLength() shr 16) + 14, intArrayOf()).intern()
        )
        val nextStep = previousSequence + 117
        sequence = nextStep % 128
    }
}
