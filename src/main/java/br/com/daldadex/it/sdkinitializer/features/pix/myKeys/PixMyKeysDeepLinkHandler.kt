/*
 * Turns an incoming Pix key deep link into a DeepLinkResult that holds the intent to open.
 * resolveDeepLink removes a decoded piece of text from the URL, looks up the rest as a
 * DeeplinkHost, and picks a Pix my-keys route or the help route. decryptString builds that text
 * from this file's private key and character buffer.
 */
package br.com.daldadex.it.sdkinitializer.features.pix.myKeys

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import br.com.daldadex.iti.pix.core.domain.entity.UserInfoKeyResponseBO
import br.com.daldadex.iti.pix.keys.init.PixMyKeys
import br.com.daldadex.iti.pix.keys.routes.params.ConfirmCreateKeyActivityParams
import br.com.daldadex.iti.pix.keys.routes.params.KeyType
import br.com.daldadex.iti.pix.keys.routes.params.PixMyKeysIntentParams
import br.com.daldadex.iti.pix.questionsHelp.init.PixQuestionsHelpFeature
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.deeplink.DeeplinkHost
import crypto.DecodeState2
import java.util.Locale

/**
 * Mixed into each decoded char after being multiplied by that char's position.
 */
private var xorKey: Long = 276491775886232328L
private var encryptedChars: CharArray = "".toCharArray()

fun resolveDeepLink(context: Context, url: Uri): DeepLinkResult? {
    val routes = PixMyKeys.routes()

    val urlString = url.toString()
    // Every occurrence of the decoded text is removed from the full URL string, and only what
    // remains is matched against the host keys.
    val url2 = urlString.replace(
        decryptString(
            5 - MotionEvent.axisFromString(""),
            24 - KeyEvent.normalizeMetaState(0),
            TextUtils.getOffsetBefore("", 0).toChar()
        ).intern(),
        ""
    )
    // This is null when no host key matches, so the else branch runs and the function returns
    // null.
    val deepLinkHost: DeeplinkHost? = DeeplinkHost.fromKey(url2)

    return when (deepLinkHost) {
        DeeplinkHost.PIX_KEY_REGISTER_KEY -> DeepLinkResult(routes.selectKeyCategoryIntent(context))
        DeeplinkHost.PIX_KEY_FAQ -> DeepLinkResult(PixQuestionsHelpFeature.createRoutes().createHelpIntent(context))
        // The CPF advise and register cases use the current user's document, or an empty string
        // when it is null. The EVP cases send the lowercase enum name with KeyType.RANDOM.
        DeeplinkHost.PIX_KEY_CPF_ADVISE -> DeepLinkResult(routes.confirmationCreateKeyIntent(context, PixMyKeysIntentParams(keyValue = SessionUtil.currentUser().document.orEmpty(), keyType = KeyType.CPF, isClaimed = false)), url)
        DeeplinkHost.PIX_KEY_EVP_ADVISE -> DeepLinkResult(routes.confirmationCreateKeyIntent(context, PixMyKeysIntentParams(keyValue = UserInfoKeyResponseBO.EVP.name.lowercase(Locale.ROOT), keyType = KeyType.RANDOM, isClaimed = false)), url)
        DeeplinkHost.PIX_KEY_CPF_REGISTER -> DeepLinkResult(routes.confirmCreateKeyIntent(context, ConfirmCreateKeyActivityParams(alias = SessionUtil.currentUser().document.orEmpty(), keyType = KeyType.CPF, createKeyInFront = false)), url)
        DeeplinkHost.PIX_KEY_EVP_REGISTER -> DeepLinkResult(routes.confirmCreateKeyIntent(context, ConfirmCreateKeyActivityParams(alias = UserInfoKeyResponseBO.EVP.name.lowercase(Locale.ROOT), keyType = KeyType.RANDOM, createKeyInFront = false)), url)
        DeeplinkHost.PIX_KEY_EMAIL_CONFIRM -> DeepLinkResult(routes.userKeysIntent(context), url)
        DeeplinkHost.PIX_KEY_PHONE_CONFIRM -> DeepLinkResult(routes.registerPhoneKeyIntent(context, null), url)
        else -> null
    }
}

// Decodes charCount chars of encryptedChars, starting at jumpUnits, with xorKey and jumpValue.
private fun decryptString(charCount: Int, jumpUnits: Int, jumpValue: Char): String {
    // The shared lock stops two decodes from moving DecodeState2.index at the same time.
    synchronized(DecodeState2.lock) {
        val decodedChars = CharArray(charCount)
        DecodeState2.index = 0
        while (DecodeState2.index < charCount) {
            // Output char i is the buffer char at i + jumpUnits, XORed with i * xorKey and with
            // jumpValue, then cut to 16 bits by the Int and Char conversions.
            decodedChars[DecodeState2.index] = (encryptedChars[DecodeState2.index + jumpUnits].toLong() xor (DecodeState2.index * xorKey) xor jumpValue.toLong()).toInt().toChar()
            DecodeState2.index++
        }
        val returnValue = String(decodedChars)
        return returnValue
    }
}
