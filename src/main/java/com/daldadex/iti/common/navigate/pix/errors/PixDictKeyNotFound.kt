/*
 * Shows the key-not-found dialog, with a button, through the router, then reports a tracking state
 * to AdobeTracker. The first argument of that call is rebuilt at runtime by the companion's
 * decoder. The decoder runs a 16-round Feistel network over pairs of Ints, keeping its working
 * words in the shared CipherState2 fields under its lock.
 */
package com.daldadex.iti.common.navigate.pix.errors

import android.app.Activity
import android.text.TextUtils

import com.daldadex.iti.common.navigate.pix.DictKeysRouter
import com.daldadex.iti.common.navigate.pix.R
import com.daldadex.iti.common.navigate.pix.ResourcesIdentifiers
import com.daldadex.iti.data.analytics.adobe.AdobeTracker

import crypto.CipherState2

class PixDictKeyNotFound : ErrorCommand {
    override fun showError(activity: Activity, dictKeysRouter: DictKeysRouter) {
        dictKeysRouter.showDialog(
            activity,
            ResourcesIdentifiers(
                R.string.pix_dict_check_not_found_title,
                R.string.pix_dict_check_not_found_message,
                R.string.pix_dict_check_not_found_button
            ),
            400,
        )
        AdobeTracker.trackState(
            decode(10 - TextUtils.indexOf("", "", 0), intArrayOf()).intern(),
            "ErroPIX_DICTChaveNaoEncontrada"
        )
    }

    companion object {
        /**
         * decode reads entries 0 through 17 from its copy of this array.
         */
        private val decodeKeys: IntArray = intArrayOf()

        // Restores an obfuscated string literal, two 32-bit words per block.
        private fun decode(length: Int, data: IntArray): String =
            synchronized(CipherState2.lock) {
                val block = CharArray(4)
                // Each pair of Ints yields four chars, so the output holds twice as many chars as
                // data has Ints. Each step reads index and index + 1, so data is consumed two Ints
                // at a time.
                val result = CharArray(data.size shl 1)
                // A copy is permuted so that decodeKeys itself stays unchanged between calls.
                val keys = decodeKeys.clone()
                CipherState2.index = 0
                while (CipherState2.index < data.size) {
                    // Each Int is split into its high and low 16-bit halves, and those halves are
                    // rejoined into the 32-bit left and right words.
                    block[0] = (data[CipherState2.index] shr 16).toChar()
                    block[1] = data[CipherState2.index].toChar()
                    block[2] = (data[CipherState2.index + 1] shr 16).toChar()
                    block[3] = data[CipherState2.index + 1].toChar()
                    CipherState2.left = (block[0].code shl 16) + block[1].code
                    CipherState2.right = (block[2].code shl 16) + block[3].code
                    // The keys are permuted before and after each block, so the key order used for
                    // a block depends on every earlier block in the same call.
                    CipherState2.permuteKeys(keys)
                    // Each round XORs left with its round key, mixes roundFunction(left) into
                    // right, and then swaps the two halves.
                    for (round in 0 until 16) {
                        CipherState2.left = CipherState2.left xor keys[round]
                        CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                        val swap = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = swap
                    }
                    // Undoes the swap from the last round, then XORs right with keys[16] and left
                    // with keys[17].
                    val swap = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = swap
                    CipherState2.right = swap xor keys[16]
                    CipherState2.left = CipherState2.left xor keys[17]
                    block[0] = (CipherState2.left ushr 16).toChar()
                    block[1] = CipherState2.left.toChar()
                    block[2] = (CipherState2.right ushr 16).toChar()
                    block[3] = CipherState2.right.toChar()
                    CipherState2.permuteKeys(keys)
                    // The block starting at Int index i fills chars 2i through 2i+3. For example,
                    // index 2 fills result[4] to result[7].
                    result[CipherState2.index shl 1] = block[0]
                    result[(CipherState2.index shl 1) + 1] = block[1]
                    result[(CipherState2.index shl 1) + 2] = block[2]
                    result[(CipherState2.index shl 1) + 3] = block[3]
                    CipherState2.index += 2
                }
                // Trims the block output to the requested length.
                String(result, 0, length)
            }
    }
}
