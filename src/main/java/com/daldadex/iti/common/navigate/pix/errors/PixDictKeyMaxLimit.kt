/*
 * Shows the maximum-limit error dialog through the router, then reports a tracking state to
 * AdobeTracker. The first argument of that call is a string rebuilt at runtime by the companion's
 * decode.
 */
package com.daldadex.iti.common.navigate.pix.errors

import android.app.Activity
import android.view.ViewConfiguration

import com.daldadex.iti.common.navigate.pix.DictKeysRouter
import com.daldadex.iti.common.navigate.pix.R
import com.daldadex.iti.common.navigate.pix.ResourcesIdentifiers
import com.daldadex.iti.data.analytics.adobe.AdobeTracker

import crypto.CipherState3

class PixDictKeyMaxLimit : ErrorCommand {
    override fun showError(activity: Activity, dictKeysRouter: DictKeysRouter) {
        dictKeysRouter.showDialog(
            activity,
            ResourcesIdentifiers(
                R.string.pix_dict_check_max_limit_title,
                R.string.pix_dict_check_max_limit_message
            ),
            100
        )
        // The dialog request is issued first, so a failure in decode or in tracking happens only
        // after the dialog has been requested.
        AdobeTracker.trackState(
            decode(9059 - (ViewConfiguration.getPressedStateDuration() shr 16), charArrayOf()).intern(),
            "ErroPIX_DICTLimiteTentativasExcedido"
        )
    }

    companion object {
        /**
         * Only the low 16 bits of this key affect the output, because each result is truncated to
         * a Char.
         */
        private val decodeKey: Long = -3475286767529411117L

        // Restores an obfuscated string literal.
        private fun decode(multiplier: Int, data: CharArray): String =
            synchronized(CipherState3.lock) {
                // The CipherState3 fields are shared static state, so every read and write of
                // multiplier and index stays inside the lock. Without it, concurrent decoders
                // would overwrite each other's index.
                CipherState3.multiplier = multiplier
                val result = CharArray(data.size)
                CipherState3.index = 0
                while (CipherState3.index < data.size) {
                    // Each char is XORed with index times multiplier and then with decodeKey, and
                    // toInt().toChar() keeps the low 16 bits. For example, at index 2 with
                    // multiplier 3, the char code is first XORed with 6.
                    result[CipherState3.index] =
                        ((data[CipherState3.index].code xor CipherState3.index * CipherState3.multiplier).toLong() xor decodeKey)
                            .toInt().toChar()
                    CipherState3.index++
                }
                String(result)
            }
    }
}
