/*
 * Opens the shared generic error screen for a failed institution pick, in a regular variant and a
 * Pix variant. Each method fills the screen's title, description and button text from string
 * resources and starts it for a result. The title's extra key comes from the companion's block
 * decoder. That decoder keeps its working values in the shared CipherState2 object and locks it
 * for each call.
 */
package com.daldadex.iti.features.tedtef.ui.router

import android.app.Activity
import android.os.Process
import android.text.TextUtils
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import com.daldadex.iti.features.tedtef.R
import crypto.CipherState2
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Has no state of its own, so one instance can serve any number of activities.
 */
class TransferPickInstitutionErrorRouter {

    /**
     * The screen gets a primary button and no illustration.
     */
    fun showInstitutionError(activity: Activity) {
        // Android thread priorities run from -20 to 19, so the sum is 0 to 39, the shift by 6
        // gives 0, and the length is 8.
        val titleKeyLength = ((Process.getThreadPriority(0) + 20) shr 6) + 8
        // Request code 1000 is what the calling activity sees in onActivityResult when this screen
        // finishes.
        activity.startActivityForResult(
            AnkoInternals.createIntent(
                activity,
                GenericErrorActivity::class.java,
                arrayOf<Pair<String, Any?>>(
                    decode(titleKeyLength, intArrayOf()).intern() to activity.getString(R.string.msg_generic_error_title),
                    "keyDescription" to activity.getString(R.string.pick_institution_error_description),
                    "keyButtonPrincipalTitle" to activity.getString(R.string.pick_institution_button_title)
                )
            ),
            1000
        )
    }

    /**
     * Unlike the regular variant, this one puts the button text under the secondary-button key and
     * adds an error illustration drawable.
     */
    fun showPixInstitutionError(activity: Activity) {
        val titleKeyLength = 7 - TextUtils.lastIndexOf("", '0', 0, 0)
        activity.startActivityForResult(
            AnkoInternals.createIntent(
                activity,
                GenericErrorActivity::class.java,
                arrayOf<Pair<String, Any?>>(
                    decode(titleKeyLength, intArrayOf()).intern() to activity.getString(R.string.pix_msg_generic_error_title),
                    "keyDescription" to activity.getString(R.string.pick_pix_institution_error_description),
                    "keyButtonSecondaryTitle" to activity.getString(R.string.pick_institution_button_title),
                    "keyIllustration" to R.drawable.ic_loading_error
                )
            ),
            1000
        )
    }

    companion object {
        /**
         * Copied for each decode call, so key changes made while decoding never reach the shared
         * array.
         */
        private val keySchedule = intArrayOf()

        // Decodes an obfuscated string constant, two ints (four chars) per block.
        private fun decode(length: Int, encoded: IntArray): String {
            // The lock stops two threads from overwriting each other's index, left and right
            // values in CipherState2.
            synchronized(CipherState2.lock) {
                val block = CharArray(4)
                // Each int carries two 16-bit chars, so for example 4 ints give 8 chars.
                val output = CharArray(encoded.size shl 1)
                val key = keySchedule.clone()
                // The index counts ints and moves by two per block, so each pass reads one 64-bit
                // block as two 32-bit halves.
                CipherState2.index = 0
                while (CipherState2.index < encoded.size) {
                    block[0] = (encoded[CipherState2.index] shr 16).toChar()
                    block[1] = encoded[CipherState2.index].toChar()
                    block[2] = (encoded[CipherState2.index + 1] shr 16).toChar()
                    block[3] = encoded[CipherState2.index + 1].toChar()
                    // Rebuilds each half from its two chars; this equals the source int unless its
                    // low char had the sign bit set.
                    CipherState2.left = (block[0].code shl 16) + block[1].code
                    CipherState2.right = (block[2].code shl 16) + block[3].code
                    CipherState2.permuteKey(key)
                    // Sixteen rounds, each using its own key word: left is XORed with the key,
                    // then right takes the round function of left XORed with itself, then the
                    // halves swap.
                    for (round in 0 until 16) {
                        CipherState2.left = CipherState2.left xor key[round]
                        CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                        val swap = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = swap
                    }
                    // Undoes the last round's swap, then XORs in key words 16 and 17.
                    val swap = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = swap xor key[16]
                    CipherState2.left = CipherState2.left xor key[17]
                    block[0] = (CipherState2.left ushr 16).toChar()
                    block[1] = CipherState2.left.toChar()
                    block[2] = (CipherState2.right ushr 16).toChar()
                    block[3] = CipherState2.right.toChar()
                    // permuteKey runs once before and once after every block, so the key state
                    // each block sees depends on every earlier block.
                    CipherState2.permuteKey(key)
                    output[CipherState2.index shl 1] = block[0]
                    output[(CipherState2.index shl 1) + 1] = block[1]
                    output[(CipherState2.index shl 1) + 2] = block[2]
                    output[(CipherState2.index shl 1) + 3] = block[3]
                    CipherState2.index += 2
                }
                // Only the first length chars are returned, so padding in the last block is
                // dropped.
                return String(output, 0, length)
            }
        }
    }

}
