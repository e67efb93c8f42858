/*
 * Sends app analytics through ItauDigitalAnalytics. setupDefaultParameters builds a Bundle of
 * default parameters from the current session state and hands it over. trackEvent cleans each
 * event's Bundle in place through sanitizeParameters and stripAccents before forwarding it.
 * Parameter keys, values and cleanup patterns are built at run time by two private decoders:
 * decodeChars reads a grid held in decodeTableB, and decodeStringFromTable reads slices of
 * decodeTableA. The init block fills both tables before any call can reach them. The four methods
 * above the decoders also advance the shared counters previousSequence and sequenceNumber with
 * modulo-128 arithmetic, so the stored values stay in 0..127.
 */
package br.com.daldadex.it.sdkinitializer.analytics

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import br.com.daldadex.sdk.android.analytics.infrastructure.presentation.ItauDigitalAnalytics
import com.daldadex.iti.data.session.SessionUtil
import crypto.DecodeState5
import crypto.DecodeState6
import java.text.Normalizer
import timber.log.Timber

object GA4Analytics {

    object AnalyticsConstants
    /**
     * Sets the decoder state read by decodeChars and decodeStringFromTable. It must run before
     * either decoder, which is why the init block calls it first. decodeKey becomes 6, so
     * decodeTableB is read as a grid six columns wide.
     */
    private fun initDecodeTables() {
        decodeTableB = charArrayOf()
        decodeKey = '\u0006'
        decodeTableA = charArrayOf()
    }
    // Contadores de controle de fluxo atualizados a cada chamada
    private var previousSequence: Int = 1
    private var sequenceNumber: Int = 0
    /**
     * Source characters for decodeStringFromTable, which copies one slice starting at the
     * requested offset.
     */
    private var decodeTableA: CharArray = charArrayOf()
    /**
     * Grid read row by row by decodeChars: row r and column c map to index r * decodeKey.code + c.
     */
    private var decodeTableB: CharArray = charArrayOf()
    /**
     * Grid width used by decodeChars for division and remainder. It must be non-zero before a pair
     * of distinct characters is decoded.
     */
    private var decodeKey: Char = '\u0000'

    /**
     * Runs when the object is first accessed. sequenceNumber is still 0 at that point, so
     * previousSequence becomes (0 + 75) % 128 = 75.
     */
    init {
        initDecodeTables()
        val modVal = sequenceNumber + 75
        previousSequence = modVal % 128
    }

    
    /**
     * Configura os parâmetros padrão que serão enviados com todos os eventos.
     */
    fun setupDefaultParameters() {
        // Using return@run leaves only this block, so the counter update after it still runs when
        // the session lookup throws.
        run {
            // The session counts as active only when its sessionId is non-empty. Any exception is
            // logged and no default parameters are set.
            val sessionActive = try {
                SessionUtil.currentSession().sessionId.isNotEmpty()
            } catch (e: Exception) {
                Timber.e(e.message)
                return@run
            }
            // The parity of the updated counter chooses the reverse flag for an active session. On
            // a first call, sequenceNumber is 0, so (0 + 87) % 128 = 87 is odd and the reverse =
            // true branch is taken.
            val authInfo = if (sessionActive) {
                val tempIndexStart = sequenceNumber + 87
                val tempIndexCalc = tempIndexStart % 128
                previousSequence = tempIndexCalc
                val tempParityCheck = tempIndexCalc % 2
                if (tempParityCheck == 0) {
                    decodeStringFromTable(false, IntArray(0), byteArrayOf()).intern()
                } else {
                    decodeStringFromTable(true, IntArray(0), byteArrayOf()).intern()
                }
            } else {
                decodeStringFromTable(false, IntArray(0), byteArrayOf()).intern()
            }
            // Errors from building the Bundle or from setDefaultParameters are logged, not
            // rethrown, so the caller always returns normally from this block.
            try {
                val analyticsBundle = Bundle().apply {
                    putString(
                        decodeStringFromTable(true, IntArray(0), byteArrayOf()).intern(),
                        authInfo
                    )
                    putString(
                        decodeStringFromTable(true, IntArray(0), byteArrayOf()).intern(),
                        decodeStringFromTable(false, IntArray(0), byteArrayOf()).intern()
                    )
                    // The key's shift is 14 minus the sign of minVolume, and its length is 16
                    // minus the sign of decDegrees. A zero input to the conversion gives 0.0,
                    // which makes the length 16.
                    val minVolume = AudioTrack.getMinVolume()
                    val decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    putString(
                        decodeChars(
                            (14 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toByte(),
                            charArrayOf(),
                            16 - (if (decDegrees > 0.0) 1 else if (decDegrees == 0.0) 0 else -1)
                        ).intern(),
                        decodeChars(
                            (112 - AndroidCharacter.getMirror('0').code).toByte(),
                            charArrayOf(),
                            3 - Color.alpha(0)
                        ).intern()
                    )
                }
                ItauDigitalAnalytics.setDefaultParameters(analyticsBundle)
            } catch (e: Exception) {
                Timber.e(e.message)
            }
        }
        // previousSequence is 87 after an active-session pass, so this stores (87 + 57) % 128 = 16
        // in sequenceNumber. When that path is not taken it is still 75, which stores 4.
        val recoveredState = (previousSequence + 57) % 128
        sequenceNumber = recoveredState
        val checkFlag = recoveredState % 2
        if (checkFlag != 0) {
            val trap = 2 / 0
        }
    }

    /**
     * Registra um evento personalizado no Google Analytics 4.
     * This function attempts to track an event with the given name and parameters,
     * applying a data sanitization step to clean the parameters before sending.
     * Any exceptions during the tracking process will be logged.
     * @param eventName The name of the event to keep track of.
     * @param parameters A Bundle containing the parameters associated with the event. These parameters will be sanitized.
     */
    fun trackEvent(eventName: String, parameters: Bundle) {
        // The counter is advanced before tracking, so it changes even when the call below fails.
        sequenceNumber = ((previousSequence + 77) % 128)
        val syncResult = sequenceNumber % 2
        try {
            // sanitizeParameters changes the caller's Bundle itself, so after this line the caller
            // sees the cleaned values. A failure in cleaning or tracking is logged, and the method
            // returns early without the second counter update.
            val cleanParams = sanitizeParameters(parameters)
            ItauDigitalAnalytics.track(eventName, cleanParams)
        } catch (e: Exception) {
            Timber.e(e.message)
            return
        }
        val timeoutMs = previousSequence + 81
        val backupVal = (timeoutMs % 128)
        sequenceNumber = backupVal
        val syncCheck = backupVal % 2
    }

/**
     * Sanitiza os valores do Bundle
     *
     * Cada valor é convertido em texto, recebe as substituições decodificadas, passa por
     * [stripAccents], é convertido para minúsculas e tem os espaços das pontas removidos.
     * O próprio Bundle recebido é alterado e retornado.
     *
     * @param parameters Bundle contendo os parâmetros a serem sanitizados
     * @return o mesmo Bundle, com os valores sanitizados
     */
    private fun sanitizeParameters(parameters: Bundle): Bundle {
        previousSequence = ((sequenceNumber + 47) % 128)
        val cleanList = parameters.keySet()
        for (key in cleanList) {
            sequenceNumber = ((previousSequence + 1) % 128)
            // For a key mapped to null, Kotlin's toString on a nullable value yields the text
            // "null", and that text is then cleaned and stored as a String.
            val paramValue = parameters.get(key).toString()

            val threadTime = SystemClock.currentThreadTimeMillis()
            val elapsedNanos = SystemClock.elapsedRealtimeNanos()
            // The order matters. The two literal replacements and the removal run on the original
            // text, then stripAccents runs, and lowercasing comes last. String.replace matches
            // literally, so decoded text is not treated as a regex here.
            val cleanValue = paramValue
                .replace(decodeChars(39.toByte(), charArrayOf('\u35e1'), if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1).intern(), decodeChars(((ViewConfiguration.getFadingEdgeLength() shr 16) + 58).toByte(), charArrayOf(), 1 + (ViewConfiguration.getFadingEdgeLength() shr 16)).intern())
                .replace(decodeChars(((if (elapsedNanos < 0L) -1 else if (elapsedNanos == 0L) 0 else 1) + 91).toByte(), charArrayOf(), 1 - TextUtils.indexOf("", "", 0, 0)).intern(), decodeChars((KeyEvent.getDeadChar(0, 0) + 58).toByte(), charArrayOf(), 1 - TextUtils.indexOf("", "")).intern())
                .replace(decodeStringFromTable(false, IntArray(0), byteArrayOf()).intern(), "")
                .let { stripAccents(it).lowercase() }

            // Every value is written back as a String, whatever its original type, under the same
            // key.
            parameters.putString(key, cleanValue.trim())
            previousSequence = ((sequenceNumber + 71) % 128)
            val checkVal = previousSequence % 2
        }
        return parameters
    }

    /**
     * Normaliza a string na forma NFD e remove os trechos que casam com o padrão decodificado
     *
     * @param input String a ser processada
     * @return String processada
     */
    private fun stripAccents(input: String): String {
        val normalizeVal = Normalizer.normalize(input, Normalizer.Form.NFD)
        // Unlike the literal replacements in sanitizeParameters, the decoded text here is compiled
        // as a regular expression. After NFD splits accented letters into base letter plus
        // combining marks, it removes each match.
        val replaceFlag = Regex(decodeStringFromTable(false, IntArray(0), byteArrayOf()).intern()).replace(normalizeVal, "")
        val checkPoint = (sequenceNumber + 61) % 128
        previousSequence = checkPoint
        val syncFlag = checkPoint % 2
        return replaceFlag
    }

        // Decodifica uma string cifrada em pares de caracteres sobre a tabela decodeTableB
        private fun decodeChars(shift: Byte, input: CharArray, length: Int): String {
            // The fields of DecodeState6 are shared working variables, so they are read and
            // written only while holding DecodeState6.lock.
            synchronized(DecodeState6.lock) {
                val result = CharArray(length)
                var decodeLength = length
                // For an odd length, the last character is decoded alone by subtracting shift, and
                // only the even-length prefix is decoded in pairs.
                if (length % 2 != 0) {
                    result[decodeLength - 1] = (input[decodeLength - 1].code - shift).toChar()
                    decodeLength--
                }
                if (decodeLength > 1) {
                    DecodeState6.index = 0
                    while (DecodeState6.index < decodeLength) {
                        DecodeState6.firstChar = input[DecodeState6.index]
                        DecodeState6.secondChar = input[DecodeState6.index + 1]
                        // Two equal characters skip the grid and are each decoded by subtracting
                        // shift.
                        if (DecodeState6.firstChar == DecodeState6.secondChar) {
                            result[DecodeState6.index] = (DecodeState6.firstChar.code - shift).toChar()
                            result[DecodeState6.index + 1] = (DecodeState6.secondChar.code - shift).toChar()
                        } else {
                            // A code is split into a grid row (code / width) and a column (code %
                            // width). With width 6, code 20 gives row 3, column 2.
                            DecodeState6.firstRow = DecodeState6.firstChar.code / decodeKey.code
                            DecodeState6.firstColumn = DecodeState6.firstChar.code % decodeKey.code
                            DecodeState6.secondRow = DecodeState6.secondChar.code / decodeKey.code
                            DecodeState6.secondColumn = DecodeState6.secondChar.code % decodeKey.code
                            // For a pair in the same column, each row moves up one with
                            // wraparound. With width 6, codes 20 and 26 sit at rows 3 and 4 of
                            // column 2, so they become rows 2 and 3 and read table indices 14 and
                            // 20.
                            if (DecodeState6.firstColumn == DecodeState6.secondColumn) {
                                DecodeState6.firstRow = ((DecodeState6.firstRow + decodeKey.code - 1) % decodeKey.code).also {
                                    DecodeState6.secondRow = ((DecodeState6.secondRow + decodeKey.code - 1) % decodeKey.code)
                                }
                                result[DecodeState6.index] = decodeTableB[DecodeState6.firstRow * decodeKey.code + DecodeState6.firstColumn]
                                result[DecodeState6.index + 1] = decodeTableB[DecodeState6.secondRow * decodeKey.code + DecodeState6.secondColumn]
                            } else if (DecodeState6.firstRow == DecodeState6.secondRow) {
                                DecodeState6.firstColumn = ((DecodeState6.firstColumn + decodeKey.code - 1) % decodeKey.code)
                                DecodeState6.secondColumn = ((DecodeState6.secondColumn + decodeKey.code - 1) % decodeKey.code)
                                result[DecodeState6.index] = decodeTableB[DecodeState6.firstRow * decodeKey.code + DecodeState6.firstColumn]
                                result[DecodeState6.index + 1] = decodeTableB[DecodeState6.secondRow * decodeKey.code + DecodeState6.secondColumn]
                            } else {
                                result[DecodeState6.index] = decodeTableB[DecodeState6.firstRow * decodeKey.code + DecodeState6.secondColumn]
                                result[DecodeState6.index + 1] = decodeTableB[DecodeState6.secondRow * decodeKey.code + DecodeState6.firstColumn]
                            }
                        }
                        DecodeState6.index += 2
                    }
                }
                // Every output character, including the odd trailing one, is finally XORed with
                // the same constant.
                for (k in 0 until length) {
                    result[k] = (result[k].code xor 0x359a).toChar()
                }
                return String(result)
            }
        }

        // Decodifica uma string a partir de um trecho de decodeTableA (offset, tamanho, deslocamento, rotação)
        private fun decodeStringFromTable(reverse: Boolean, params: IntArray, flags: ByteArray?): String {
            synchronized(DecodeState5.lock) {
                // params must hold four values in this order: offset into decodeTableA, length,
                // shift and rotation.
                val decodeOffset = params[0]
                val decodeLength = params[1]
                val decodeShift = params[2]
                val decodeRotation = params[3]
                var resultChars = CharArray(decodeLength)
                System.arraycopy(decodeTableA, decodeOffset, resultChars, 0, decodeLength)
                // When flags is present, each character is doubled, 1 is added when its flag is 1,
                // and the previously decoded character is subtracted. For example, 50 with flag 0
                // after nothing gives 100, and 60 with flag 1 then gives 121 - 100 = 21.
                if (flags != null) {
                    val temp = CharArray(decodeLength)
                    var prevChar = '\u0000'
                    DecodeState5.index = 0
                    while (DecodeState5.index < decodeLength) {
                        if (flags[DecodeState5.index] == 1.toByte()) {
                            temp[DecodeState5.index] = ((resultChars[DecodeState5.index].code shl 1) + 1 - prevChar.code).toChar()
                        } else {
                            temp[DecodeState5.index] = ((resultChars[DecodeState5.index].code shl 1) - prevChar.code).toChar()
                        }
                        prevChar = temp[DecodeState5.index]
                        DecodeState5.index++
                    }
                    resultChars = temp
                }
                // Rotates left by decodeRotation. The first decodeRotation characters move to the
                // end, so "abcde" with rotation 2 becomes "cdeab".
                if (decodeRotation > 0) {
                    val temp = CharArray(decodeLength)
                    System.arraycopy(resultChars, 0, temp, 0, decodeLength)
                    System.arraycopy(temp, 0, resultChars, decodeLength - decodeRotation, decodeRotation)
                    System.arraycopy(temp, decodeRotation, resultChars, 0, decodeLength - decodeRotation)
                }
                // Reversal happens after rotation and before the shift, and that order decides the
                // final text.
                if (reverse) {
                    val temp = CharArray(decodeLength)
                    DecodeState5.index = 0
                    while (DecodeState5.index < decodeLength) {
                        temp[DecodeState5.index] = resultChars[decodeLength - DecodeState5.index - 1]
                        DecodeState5.index++
                    }
                    resultChars = temp
                }
                // A shift of zero or below leaves the characters unchanged.
                if (decodeShift > 0) {
                    DecodeState5.index = 0
                    while (DecodeState5.index < decodeLength) {
                        resultChars[DecodeState5.index] = (resultChars[DecodeState5.index].code - decodeShift).toChar()
                        DecodeState5.index++
                    }
                }
                return String(resultChars)
            }
        }
    }
