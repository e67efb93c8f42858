/*
 * Adapts ReceivePixErrorActivity to the Activity Result API: a HandleError goes in as an intent
 * extra, and the action string chosen on the error screen comes back. createIntent and parseResult
 * only delegate to internal helpers that other code in the module can call directly. The extra key
 * is built by decryptString, which runs the same CipherState2 routine as the activity. It uses
 * this class's own key table and holds the shared lock.
 */
package br.com.daldadex.iti.receivepix.ui.error

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import br.com.daldadex.iti.receivepix.domain.models.HandleError

import cipher.CipherState2

class ReceivePixErrorViewResultContract : ActivityResultContract<HandleError, String?>() {

    private val cipherKeys = intArrayOf(
        -55764817, 940012133, -84417831, 2072828958, 1675503959, -1418716078, -504613169,
        -176323121, 615076469, -2144057803, -709873899, -600775951, -158428877, -2104330315, 2047703748,
        -1907885044, 1081967061, 746221558
    )

    override fun createIntent(context: Context, input: HandleError): Intent =
        buildIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): String? =
        parseErrorResult(resultCode, intent)

    /**
     * Unlike createIntent, this accepts a null HandleError; the activity then finds no usable
     * extra and fills none of its views.
     */
    internal fun buildIntent(context: Context, handleError: HandleError?): Intent {
        return Intent(context, ReceivePixErrorActivity::class.java).apply {
            putExtra(
                decryptString(7, intArrayOf(-959160765, -1320890717, -780696056, -1797549793)).intern(),
                handleError
            )
        }
    }

    /**
     * Returns the "ACTION_ERROR" extra written by ReceivePixErrorActivity.setResultAndFinish; a
     * cancelled or intent-less result gives null, and so does a RESULT_OK intent that lacks the
     * extra.
     */
    internal fun parseErrorResult(resultCode: Int, intent: Intent?): String? =
        if (resultCode == Activity.RESULT_OK && intent != null) intent.getStringExtra(
            "ACTION_ERROR"
        ) else null

    // Decodes an obfuscated string constant of the given length.
    private fun decryptString(length: Int, encrypted: IntArray): String {
        // The lock is shared with the activity's decoder because index, left and right live in
        // CipherState2, not in this instance.
        synchronized(CipherState2.lock) {
            val block = CharArray(4)
            // Four chars come from each input pair; here 4 ints give 8 chars, which are then
            // trimmed to the requested 7.
            val output = CharArray(encrypted.size shl 1)
            // The copy keeps cipherKeys unchanged across calls, since transformKeys works on
            // whatever array it is given.
            val keys = cipherKeys.clone()
            CipherState2.index = 0
            while (CipherState2.index < encrypted.size) {
                block[0] = (encrypted[CipherState2.index] shr 16).toChar()
                block[1] = encrypted[CipherState2.index].toChar()
                block[2] = (encrypted[CipherState2.index + 1] shr 16).toChar()
                block[3] = encrypted[CipherState2.index + 1].toChar()
                CipherState2.left = (block[0].code shl 16) + block[1].code
                CipherState2.right = (block[2].code shl 16) + block[3].code
                CipherState2.transformKeys(keys)
                // Same 16-round structure as the activity's decoder, with keys[16] and keys[17]
                // applied after the rounds.
                for (round in 0 until 16) {
                    CipherState2.left = CipherState2.left xor keys[round]
                    CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                    val swap = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = swap
                }
                val swap = CipherState2.left
                CipherState2.left = CipherState2.right
                CipherState2.right = swap
                CipherState2.right = swap xor keys[16]
                CipherState2.left = CipherState2.left xor keys[17]
                block[0] = (CipherState2.left ushr 16).toChar()
                block[1] = CipherState2.left.toChar()
                block[2] = (CipherState2.right ushr 16).toChar()
                block[3] = CipherState2.right.toChar()
                CipherState2.transformKeys(keys)
                output[CipherState2.index shl 1] = block[0]
                output[(CipherState2.index shl 1) + 1] = block[1]
                output[(CipherState2.index shl 1) + 2] = block[2]
                output[(CipherState2.index shl 1) + 3] = block[3]
                CipherState2.index += 2
            }
            // Chars past length are dropped, so only the first 7 of the 8 decoded chars form the
            // key.
            return String(output, 0, length)
        }
    }

}
