/*
 * Shows the generic key-check failure dialog through the router and reports a tracking state to
 * AdobeTracker with a first argument decoded at runtime. The companion's decode rebuilds a string
 * by table lookup and picks byte, char or int input according to its flags. It keeps index and
 * length in the shared DecodeState fields under that object's lock.
 */
package com.daldadex.iti.common.navigate.pix.errors

import android.app.Activity
import android.graphics.Color

import com.daldadex.iti.common.navigate.pix.DictKeysRouter
import com.daldadex.iti.common.navigate.pix.R
import com.daldadex.iti.common.navigate.pix.ResourcesIdentifiers
import com.daldadex.iti.data.analytics.adobe.AdobeTracker

import crypto.DecodeState

class PixKeyCheckFailed : ErrorCommand {
    override fun showError(activity: Activity, dictKeysRouter: DictKeysRouter) {
        dictKeysRouter.showDialog(
            activity,
            ResourcesIdentifiers(
                R.string.pix_dict_check_key_error_failed_title,
                R.string.pix_dict_check_key_error_failed_message,
                R.string.pix_dict_check_key_error_failed_button
            ),
            300,
        )
        AdobeTracker.trackState(
            decode(byteArrayOf(), Color.rgb(0, 0, 0) + 16777343, null, null).intern(),
            "ErroPIX_DICTgenerico"
        )
    }

    companion object {
        /**
         * These flags pick the input kind in decode: bytes when useBytes is set, otherwise chars
         * when useChars is set, otherwise ints.
         */
        private var useBytes: Boolean = true
        private var charTable: CharArray = charArrayOf()
        /**
         * This value is subtracted from the code of each looked-up table char to give the output
         * char.
         */
        private var charBase: Int = 96
        private var useChars: Boolean = true

        // Restores an obfuscated string literal by reverse lookup in the character table.
        private fun decode(bytes: ByteArray?, offset: Int, chars: CharArray?, ints: IntArray?): String {
            return synchronized(DecodeState.lock) {
                val table = charTable
                val base = charBase
                // As initialised, useBytes is true, so only bytes is read, and the null chars and
                // ints that showError passes are not dereferenced. The !! throws if the selected
                // array is null.
                if (useBytes) {
                    DecodeState.length = bytes!!.size
                    val result = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        // Input is read back to front, and the byte plus offset gives the table
                        // index. For example, if the last byte is 5 and offset is 2, result[0]
                        // becomes table[7].code minus charBase (96).
                        result[DecodeState.index] =
                            (table[bytes[DecodeState.length - 1 - DecodeState.index] + offset].code - base).toChar()
                        DecodeState.index++
                    }
                    return String(result)
                }
                if (useChars) {
                    DecodeState.length = chars!!.size
                    val result = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    // Unlike the byte path, the char and int paths subtract offset from the
                    // element before indexing the table.
                    while (DecodeState.index < DecodeState.length) {
                        result[DecodeState.index] =
                            (table[chars[DecodeState.length - 1 - DecodeState.index].code - offset].code - base).toChar()
                        DecodeState.index++
                    }
                    return String(result)
                }
                DecodeState.length = ints!!.size
                val result = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    result[DecodeState.index] =
                        (table[ints[DecodeState.length - 1 - DecodeState.index] - offset].code - base).toChar()
                    DecodeState.index++
                }
                String(result)
            }
        }
    }
}
