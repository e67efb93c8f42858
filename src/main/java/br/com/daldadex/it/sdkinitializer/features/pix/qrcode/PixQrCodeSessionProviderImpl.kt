/*
 * Answers the PIX QR code feature's session questions from SessionUtil: the account number, the
 * session entity type, and whether two decoded keys appear among the saved sessions. Fallback and
 * lookup strings come from decodeString, a 16-round Feistel-style pass over packed int pairs run
 * under the CipherState2 lock. Each public method also moves the companion counters branchSeed and
 * branchState modulo 128, and the parity of those sums picks which branch runs.
 */
package br.com.daldadex.it.sdkinitializer.features.pix.qrcode

import android.graphics.Color
import android.graphics.ImageFormat
import android.view.ViewConfiguration
import br.com.daldadex.iti.pix.qrcode_contracts.providers.PixQrCodeSessionProvider
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.domain.models.data.AccountInfoDTO
import crypto.CipherState2

class PixQrCodeSessionProviderImpl : PixQrCodeSessionProvider {

    /**
     * Empty account numbers become null and then an empty string, so callers get either the
     * account number or an empty string, never null.
     */
    override fun getAccountKey(): String {
        val dto: AccountInfoDTO = SessionUtil.getAccountInfo()
        var accountKey: String? = dto.bankAccount.accountNumber.ifEmpty { null }
        if (accountKey == null) {
            // With branchSeed at 4 after companion init, an empty account number gives step 55, so
            // branchState becomes 55 and the odd sum skips the branch below; the closing update
            // then sets branchState to 91.
            val step = branchSeed + 51
            branchState = step % 128
            if (step % 2 == 0) {
                // Throws ArithmeticException on this path
                val trap = 14 / 0
            }
            accountKey = ""
        }
        val next = branchSeed + 87
        branchState = next % 128
        return accountKey
    }

    /**
     * Returns the entity type, or a decoded constant when it is null, interned so equal results
     * share one instance.
     */
    override fun getSessionCharacter(): String {
        val step = branchSeed + 59
        branchState = step % 128
        var character: String? = SessionUtil.entityType()
        if (step % 2 == 0) {
            // Throws ArithmeticException on this path
            val trap = 40 / 0
        }
        if (character == null) {
            val fallback = branchState + 117
            branchSeed = fallback % 128
            character = decodeString(-ImageFormat.getBitsPerPixel(0), intArrayOf()).intern()
        }
        val next = branchSeed + 19
        branchState = next % 128
        if (next % 2 == 0) {
            // Throws NullPointerException on this path
            val trap = (null as IntArray?)!!.size
        }
        return character
    }

    override fun hasStoredKey(): Boolean {
        val step = branchSeed + 81
        branchState = step % 128
        // The parity of step chooses which decoder argument builds the lookup key, and the
        // interned key is then tested for membership in the saved sessions.
        val key: String = if (step % 2 == 0) {
            decodeString(-16777198 % Color.rgb(1, 1, 1), intArrayOf())
        } else {
            decodeString(-16777198 - Color.rgb(0, 0, 0), intArrayOf())
        }
        return key.intern() in SessionUtil.getSavedSessions()
    }

    /**
     * Same membership test as hasStoredKey, but the decoder length comes from the tap timeout
     * shifted right by 16 bits.
     */
    override fun hasTimeoutKey(): Boolean {
        val step = branchState + 59
        branchSeed = step % 128
        val result = decodeString((ViewConfiguration.getTapTimeout() shr 16) + 18, intArrayOf()).intern() in SessionUtil.getSavedSessions()
        val next = branchSeed + 73
        branchState = next % 128
        if (next % 2 == 0) {
            // Throws ArithmeticException on this path
            val trap = 44 / 0
        }
        return result
    }

    companion object {
        /**
         * decodeString only ever works on a clone, so whatever expandKeys does to its argument
         * never reaches this array.
         */
        private lateinit var cipherKey: IntArray

        // Counters driving the opaque branch conditions
        private var branchState = 1
        private var branchSeed = 0

        /**
         * Runs before any instance exists, so cipherKey is set before decodeString can run, and
         * branchSeed starts at (1 + 3) % 128 = 4 rather than 0.
         */
        init {
            initKey()
            val step = branchState + 3
            branchSeed = step % 128
        }

        private fun initKey() {
            cipherKey = intArrayOf()
        }
    }

    // Decodes an obfuscated string; the shared decoder state lives in CipherState2
    private fun decodeString(length: Int, data: IntArray): String =
        synchronized(CipherState2.lock) {
            val block = CharArray(4)
            // Each pair of data ints splits into four 16-bit chars, so the output holds two chars
            // per int; data is read in pairs, so index + 1 must stay in range.
            val out = CharArray(data.size shl 1)
            val key = cipherKey.clone()
            // index, left and right are shared CipherState2 fields, so the whole pass stays inside
            // the lock to stop concurrent calls overwriting them.
            CipherState2.index = 0
            while (CipherState2.index < data.size) {
                block[0] = (data[CipherState2.index] shr 16).toChar()
                block[1] = data[CipherState2.index].toChar()
                block[2] = (data[CipherState2.index + 1] shr 16).toChar()
                block[3] = data[CipherState2.index + 1].toChar()
                CipherState2.left = (block[0].code shl 16) + block[1].code
                CipherState2.right = (block[2].code shl 16) + block[3].code
                CipherState2.expandKeys(key)
                for (round in 0 until 16) {
                    CipherState2.left = CipherState2.left xor key[round]
                    CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                    val swap = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = swap
                }
                // This swap undoes the last round's swap before key[16] and key[17] are XORed into
                // the halves.
                val swap = CipherState2.left
                CipherState2.left = CipherState2.right
                CipherState2.right = swap
                CipherState2.right = swap xor key[16]
                CipherState2.left = CipherState2.left xor key[17]
                block[0] = (CipherState2.left ushr 16).toChar()
                block[1] = CipherState2.left.toChar()
                block[2] = (CipherState2.right ushr 16).toChar()
                block[3] = CipherState2.right.toChar()
                CipherState2.expandKeys(key)
                // The block read at index lands at char offset 2 * index, so index 2 writes chars
                // 4 to 7.
                out[CipherState2.index shl 1] = block[0]
                out[(CipherState2.index shl 1) + 1] = block[1]
                out[(CipherState2.index shl 1) + 2] = block[2]
                out[(CipherState2.index shl 1) + 3] = block[3]
                CipherState2.index += 2
            }
            // Only the first length chars become the string.
            String(out, 0, length)
        }
}
