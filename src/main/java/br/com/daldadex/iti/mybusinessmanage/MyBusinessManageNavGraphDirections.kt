/*
 * Builds NavDirections objects, each pairing a navigation action id with a Bundle of arguments.
 * The public path is the companion's moveToError factory. It copies its parameters into a private
 * MoveToError, and the navigation component then calls getArguments to put each field into the
 * Bundle under a string key. Two of those keys are computed at runtime by decodeString, which
 * works on shared CipherState3 fields while holding their lock.
 */
package br.com.daldadex.iti.mybusinessmanage

import android.os.Bundle
import android.text.TextUtils
import androidx.navigation.NavDirections
import o.CipherState3

/**
 * The private constructor means the class is never instantiated; callers only use the companion
 * factory.
 */
class MyBusinessManageNavGraphDirections private constructor() {

    companion object {
        /**
         * Every parameter has a default, so callers pass only what differs from the generic retry
         * error screen.
         */
        fun moveToError(
            fromPageTag: String? = null,
            title: Int = R.string.my_business_manage_error_generic_error_title,
            text: Int = R.string.my_business_manage_error_generic_error_content,
            image: Int = R.drawable.my_business_manage_img_broken_pencil,
            actionName: Int = R.string.my_business_manage_button_retry,
            actionTag: String? = null,
            headerRightButtonActionTag: String? = null,
            isCancel: Boolean = false,
            navigationHostKey: String? = null
        ): NavDirections = MoveToError(
            fromPageTag = fromPageTag,
            title = title,
            text = text,
            image = image,
            actionName = actionName,
            actionTag = actionTag,
            headerRightButtonActionTag = headerRightButtonActionTag,
            isCancel = isCancel,
            navigationHostKey = navigationHostKey
        )
    }

    private data class MoveToStatement(
        val defaultTab: Int = 0
    ) : NavDirections{
        override fun getActionId(): Int = R.id.moveToStatement

        /**
         * Only defaultTab is sent, and it is 0 unless another tab is given.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("defaultTab", defaultTab)
                return result
            }
    }

    private data class MoveToError(
        val fromPageTag: String? = null,
        val title: Int = R.string.my_business_manage_error_generic_error_title,
        val text: Int = R.string.my_business_manage_error_generic_error_content,
        val image: Int = R.drawable.my_business_manage_img_broken_pencil,
        val actionName: Int= R.string.my_business_manage_button_retry,
        val actionTag: String? = null,
        val headerRightButtonActionTag: String? = null,
        val isCancel: Boolean = false,
        val navigationHostKey: String? = null
    ) : NavDirections{
        override fun getActionId(): Int = R.id.moveToError

        override fun getArguments(): Bundle {
                val result = Bundle()
                // Bundle.putString accepts null, so an absent tag is still stored under its key as
                // a null value.
                result.putString("fromPageTag", fromPageTag)
                // The title key comes from decodeString, and intern returns the canonical shared
                // instance of that string.
                result.putInt(decodeString(3793 - TextUtils.getTrimmedLength(""), charArrayOf()).intern(), title)
                result.putInt("text", text)
                result.putInt("image", image)
                result.putInt("actionName", actionName)
                result.putString("actionTag", actionTag)
                result.putString("headerRightButtonActionTag", headerRightButtonActionTag)
                result.putBoolean(decodeString(64608 - TextUtils.indexOf("", '0', 0), charArrayOf()).intern(), isCancel)
                result.putString("navigationHostKey", navigationHostKey)
                return result
            }

        companion object {
            /**
             * This 64-bit constant is XORed into every character that decodeString produces.
             */
            private const val DECODE_KEY = 1763189843031444001L

            // Decodifica uma string ofuscada
            private fun decodeString(multiplier: Int, chars: CharArray): String {
                // The lock is held because multiplier and index are shared fields, and another
                // caller writing them mid-loop would corrupt this output.
                synchronized(CipherState3.lock) {
                    CipherState3.multiplier = multiplier
                    val decoded = CharArray(chars.size)
                    CipherState3.index = 0
                    while (CipherState3.index < chars.size) {
                        // For example, at index 2 with multiplier 3 the input code is XORed with
                        // 6, then with DECODE_KEY as a Long. Converting back through Int to Char
                        // keeps only the low 16 bits.
                        decoded[CipherState3.index] = ((chars[CipherState3.index].code xor
                            (CipherState3.index * CipherState3.multiplier)).toLong() xor DECODE_KEY).toInt().toChar()
                        CipherState3.index++
                    }
                    return String(decoded)
                }
            }
        }
    }

    private data class SellingDetailDirection(private val sellingDetail: String? = null) : NavDirections {
        override fun getActionId(): Int = R.id.f

        /**
         * apply fills the new Bundle and returns it, storing a null sellingDetail as a null value.
         */
        override fun getArguments(): Bundle = Bundle().apply {
                putString("sellingDetail", sellingDetail)
            }
    }
}
