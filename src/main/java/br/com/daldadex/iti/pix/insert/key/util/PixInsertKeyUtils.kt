/*
 * Turns Brazilian phone numbers into digit-only strings and prefixes +55 when a marker string is
 * absent. normalizePhoneNumber formats the input for the BR region, then either keeps the last PI
 * characters (isValidNumber) or drops the text before a separator (hasSeparator), and finally
 * strips non-digits. The marker and separator are not literals: decryptString builds them on each
 * call from int arrays and the keySchedule set in init, using shared working fields of
 * CipherState2 guarded by its lock.
 */
package br.com.daldadex.iti.pix.insert.key.util

import android.os.Process
import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import android.view.View

import br.com.daldadex.iti.sdk.itiktxcore.extensions.replaceRegex

import crypto.CipherState2

object PixInsertKeyUtils {

    /**
     * PI is both the minimum length isValidNumber accepts and the count of trailing characters
     * kept: for a 15-character formatted number, substring(15 - 12) drops the first 3.
     */
    private const val PI = 12
    private const val DIGIT_REGEX = "[^0-9]"
    private const val DDI = "+55"

    /** Normaliza números de celular de BR
     *  @param phoneNumber número a normalizar; retorna null se for null ou se não puder ser formatado
     */
    fun normalizePhoneNumber(phoneNumber: String?): String? {
        // A null input, or a null from PhoneNumberUtils.formatNumber when the number cannot be
        // formatted for BR, both yield null.
        return if (phoneNumber != null) {
            /* Formata o número no padrão BR */
            var formattedPhoneNumber = PhoneNumberUtils.formatNumber(
                phoneNumber,
                "BR"
            )
            if (formattedPhoneNumber != null) {
                // isValidNumber is checked first and hasSeparator only when it fails; if neither
                // matches, the formatted text goes straight to digit stripping.
                if (isValidNumber(formattedPhoneNumber)) {
                    /* Mantém apenas os últimos PI caracteres */
                    formattedPhoneNumber = formattedPhoneNumber.substring(
                        formattedPhoneNumber.length - PI
                    )
                } else if (hasSeparator(formattedPhoneNumber)) {
                    /* Remove o trecho anterior ao separador */
                    formattedPhoneNumber = formattedPhoneNumber.split(
                            decryptString(View.MeasureSpec.getSize(0) + 1, intArrayOf(718388879, 804874547))
                        )
                        .let {
                            // it[0] is the text before the first separator and sits at position 0,
                            // so for A + separator + B the result is separator + B, whose
                            // non-digits are removed next.
                            formattedPhoneNumber.substring(
                                formattedPhoneNumber.indexOf(it[0]) + it[0].length
                            )
                        }
                }
                /* Remove restante dos caracteres não numéricos */
                formattedPhoneNumber.replaceRegex(DIGIT_REGEX, "")
            } else null
        } else null
    }

    /** Adiciona o DDI ao número, se preciso
     *
     */
    fun addCountryCode(number: String): String {
        /* Prefixa o DDI quando a marca cifrada não está presente */
        return number.takeIf { it.contains(decryptString(-TextUtils.lastIndexOf("", '0'), intArrayOf(1334898465, 1296526030))) } ?: DDI.plus(number)
    }

    /** Verifica se o número do telefone contém as duas marcas cifradas
     */
    private fun hasSeparator(phoneNumber: String): Boolean {
        // Both markers must appear somewhere in the text, in any order; they come from the same
        // arrays used by the split and by isValidNumber.
        return phoneNumber.contains(decryptString((Process.myPid() shr 22) + 1, intArrayOf(718388879, 804874547))) &&
                phoneNumber.contains(decryptString(Process.getElapsedCpuTime().compareTo(0L), intArrayOf(1334898465, 1296526030)))
    }

    /** Verifica se o número é Válido
     * (contém a marca cifrada, não contém o DDI e tem ao menos PI caracteres)
     */
    private fun isValidNumber(
        phoneNumber: String
    ): Boolean {
        // A string shorter than PI fails here, which keeps the substring in normalizePhoneNumber
        // from getting a negative index.
        return if ((phoneNumber.contains(decryptString(View.MeasureSpec.getMode(0) + 1, intArrayOf(1334898465, 1296526030)))) &&
            !phoneNumber.contains(DDI) &&
            phoneNumber.length >= PI) {
            true
        } else false
    }

    /**
     * Runs a 16-round Feistel network: each pair of ints is one block, processed with keys 0 to
     * 15, then whitened with keys 16 and 17 and written as four 16-bit chars. The output holds 2 *
     * data.size chars, of which the first length are returned; data must be non-null with an even
     * number of ints.
     */
    private fun decryptString(length: Int, data: IntArray?): String {
        // index, left and right are shared fields of CipherState2, so concurrent calls would
        // overwrite each other without this lock.
        synchronized(lock = CipherState2.lock) {
            val deliciousCake = data
            val cheesecake = CharArray(4)
            val jellyBean = CharArray(deliciousCake!!.size shl 1)
            // Working on a copy keeps anything mix does to the schedule from carrying over into
            // the next call.
            val extractKeySchedule = keySchedule.copyOf()
            CipherState2.index = 0
            while (CipherState2.index < deliciousCake.size) {
                cheesecake[0] = (deliciousCake[CipherState2.index] shr 16).toChar()
                cheesecake[1] = deliciousCake[CipherState2.index].toChar()
                cheesecake[2] = (deliciousCake[CipherState2.index + 1] shr 16).toChar()
                cheesecake[3] = deliciousCake[CipherState2.index + 1].toChar()
                // Splitting each int into high and low chars and rebuilding it leaves left and
                // right equal to the two input ints.
                CipherState2.left = (cheesecake[0].code shl 16) + cheesecake[1].code
                CipherState2.right = (cheesecake[2].code shl 16) + cheesecake[3].code
                CipherState2.mix(extractKeySchedule)
                for (j in 0..15) {
                    CipherState2.left = CipherState2.left.xor(extractKeySchedule[j])
                    CipherState2.right =
                        CipherState2.right.xor(CipherState2.roundFunction(CipherState2.left))
                    val temp = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = temp
                }
                var ling = CipherState2.left
                CipherState2.left = CipherState2.right
                CipherState2.right = ling
                CipherState2.right = CipherState2.right.xor(extractKeySchedule[16])
                CipherState2.left = CipherState2.left.xor(extractKeySchedule[17])
                ling = CipherState2.left
                val snow = CipherState2.right
                cheesecake[0] = (CipherState2.left ushr 16).toChar()
                cheesecake[1] = CipherState2.left.toChar()
                cheesecake[2] = (CipherState2.right ushr 16).toChar()
                cheesecake[3] = CipherState2.right.toChar()
                CipherState2.mix(extractKeySchedule)
                // The block at index 2n fills output chars 4n to 4n+3, so two ints give four
                // chars.
                jellyBean[CipherState2.index shl 1] = cheesecake[0]
                jellyBean[(CipherState2.index shl 1) + 1] = cheesecake[1]
                jellyBean[(CipherState2.index shl 1) + 2] = cheesecake[2]
                jellyBean[(CipherState2.index shl 1) + 3] = cheesecake[3]
                CipherState2.index += 2
            }
            return String(jellyBean, 0, length)
        }
    }

    /**
     * Holds the 18 round keys decryptString reads; init assigns it when the object is first
     * accessed, before any decryption can run.
     */
    private lateinit var keySchedule: IntArray

    init {
        initKeySchedule()
    }

    /* Chave de decifragem das strings (placeholder) */
    private fun initKeySchedule() {
        keySchedule = intArrayOf(
            0, 0, 0, 0,
            0, 0, 0, 0,
            0, 0, 0, 0,
            0, 0, 0, 0,
            0, 0
        )
    }
}
