/*
 * Sends the user to the home screen through the ItiNavigation route "HOME_MAIN". openHome
 * navigates directly. The other builders return Intents for the same route carrying login,
 * proposal and deep-link extras, or a QR-camera flag. The deprecated helpers get the home class
 * name from a private decoder, which uses StringDecryptor's shared state under its lock.
 */
package com.daldadex.iti.common.navigate.home

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import androidx.core.os.bundleOf
import br.com.daldadex.iti.sdk.navigation.ItiNavigation
import com.daldadex.iti.common.domain.proposal.ProductProposal
import decoder.StringDecryptor

object NavigateHome {

    // Key used by the string decoder below
    private val decodeKey = 5403753511430755908L

    fun openHome(
        context: Context,
        comingFromLogin: Boolean = false,
        productProposal: ProductProposal? = null,
        deepLink: String? = ""
    ) {
        // flags is 0, so no extra Intent flags are added. Note that the deep link defaults to an
        // empty string rather than null.
        ItiNavigation.navigate(
            context,
            "HOME_MAIN",
            flags = 0,
            extras = bundleOf(
                "keyComingFromLogin" to comingFromLogin,
                "keyProductProposal" to productProposal,
                "KEY_DEEPLINK" to deepLink
            )
        )
    }

    /**
     * Uses the same three extras as openHome, but returns the Intent instead of navigating.
     */
    fun createHomeIntent(
        context: Context,
        comingFromLogin: Boolean = false,
        productProposal: ProductProposal? = null,
        deepLink: String? = ""
    ): Intent = getHomeIntent2(context)
        .putExtras(
            bundleOf(
                "keyComingFromLogin" to comingFromLogin,
                "keyProductProposal" to productProposal,
                "KEY_DEEPLINK" to deepLink
            )
        )

    fun getHomeIntent2(context: Context): Intent =
        ItiNavigation.intentFor(context, "HOME_MAIN")

    /**
     * Adds only the camera flag, with none of the login or proposal extras.
     */
    fun createQrCodeCameraIntent(
        context: Context
    ): Intent = getHomeIntent2(context)
        .putExtra("keyOpenQrCodeCamera", true)

    @Deprecated(
        message = "Must not be used for new implementations, " +
                "it was created only to keep compatibility with " +
                "features modules and generic error classes." +
                "Refer to Route.code or methods from ItiNavigation lib instead directly class package"
    )
    fun getHomeClass(): Class<*> =
        Class.forName(decode(TextUtils.indexOf("", '0', 0) + 1, charArrayOf()).intern())

    @Deprecated(
        message = "Must not be used for new implementations, " +
                "it was created only to keep compatibility with " +
                "features modules and generic error classes." +
                "Refer to Route.code or methods from ItiNavigation lib instead directly class package"
    )
    /**
     * normalizeMetaState(0) returns 0. This matches the offset and chars used by getHomeClass, so
     * both helpers decode the same name.
     */
    fun getHomeClassName(): String = decode(KeyEvent.normalizeMetaState(0), charArrayOf()).intern()

    // Unpacks the encoded chars and XORs everything after the 4-char header with the header and the key
    private fun decode(offset: Int, chars: CharArray): String {
        // StringDecryptor.index and position are shared fields, so the lock keeps concurrent
        // decodes from interleaving.
        synchronized(StringDecryptor.lock) {
            val result = StringDecryptor.unpack(decodeKey, chars, offset)
            // The first 4 chars are a header. They are used as XOR material and are not decoded
            // themselves.
            StringDecryptor.index = 4
            while (StringDecryptor.index < result.size) {
                StringDecryptor.position = StringDecryptor.index - 4
                // For example, at index 5 the position is 1, so the char is XORed with header char
                // 1 and then with 1 × decodeKey. At index 4 the key term is 0. toInt().toChar()
                // keeps the low 16 bits.
                result[StringDecryptor.index] = ((result[StringDecryptor.index].code xor
                        result[StringDecryptor.index % 4].code).toLong() xor
                        (StringDecryptor.position * decodeKey)).toInt().toChar()
                StringDecryptor.index++
            }
            // Drops the 4-char header, so the returned string holds only the decoded chars.
            return String(result, 4, result.size - 4)
        }
    }
}
