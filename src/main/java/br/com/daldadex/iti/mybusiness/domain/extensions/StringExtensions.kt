package br.com.daldadex.iti.mybusiness.domain.extensions

import android.net.Uri
import android.text.Spanned
import android.text.TextUtils
import android.view.ViewConfiguration
import androidx.core.text.HtmlCompat
import br.com.daldadex.iti.mybusiness.observability.logError
import com.elrerix.core.extensions.replaceText
import crypto.StringCipherState
import java.net.MalformedURLException
import java.util.regex.Pattern

private val cipherKey0 = '\u97b0'
private val cipherKey2 = '\ud360'
private val cipherKey1 = '\uf558'
private val cipherKey3 = '\u02a9'

/**
 * A String extension function that checks if the input string length is at least a given value.
 *
 * @param [value] the minimum length to check against.
 * @return A Boolean value indicating if the input string length is at least [value].
 */
fun String.lengthIsLargerThanOrEquals(value: Int): Boolean {
    return this.length >= value
}

/**
 * A String extension function that checks if the input string contains special characters.
 *
 * @return A Boolean value indicating if the input string contains special characters.
 */
fun String.hasSpecialCharacters(): Boolean {
    val pattern = Pattern.compile("", Pattern.CASE_INSENSITIVE)
    val matcher = pattern.matcher(this)
    return matcher.find()
}

/**
 * Replaces the line breaks ("\n") in the string.
 *
 * @return The modified string.
 */
fun String.removeBreakLines(): String {
    return this
        .replaceText("\n", decryptString(1 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), charArrayOf()).intern())
        .replaceText("", decryptString(1 - TextUtils.getOffsetBefore("", 0), charArrayOf()).intern())
}

/**
 * Extension function to convert a string with HTML tags to a [Spanned] object
 * using the [HtmlCompat.FROM_HTML_MODE_LEGACY] flag.
 *
 * @return A Spanned object containing the formatted text from the HTML string.
 */
fun String.fromHtmlModeLegacy(): Spanned {
    return HtmlCompat.fromHtml(
        this,
        HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/**
 * Extension function to convert a string of HTML into a [Spanned] text, using
 * the [HtmlCompat.FROM_HTML_MODE_COMPACT] flag.
 * @return A [Spanned] text with the HTML string parsed as styled text.
 */
fun String.fromHtmlModeCompact(): Spanned {
    return HtmlCompat.fromHtml(
        this, HtmlCompat.FROM_HTML_MODE_COMPACT
    )
}
/**
 * Function used to append " vezes" to the payment text if it contains an installment value.
 * This function uses a regular expression to capture the installment value from the payment text and
 * check if it exists. If it does, it appends "(nº) vezes" (where "nº" is the installment value) to the new payment text.
 * @param this The Spanned object containing the payment text to be checked for installment value.
 * @return A string containing the modified payment text with the installment value appended, if it exists.
 */
fun Spanned.replaceInstallmentsToAccessibility(): String {
    if (this.isEmpty()) return this.toString()
    val paymentText = this
    var newPaymentText: String = this.toString().replaceText("", "")
    val rega = Pattern.compile("").matcher(paymentText)
    while (rega.find()) {
        val strInstallments: String? = rega.group(1)
        newPaymentText += strInstallments?.replaceText("", " vezes")
    }
    return newPaymentText
}

/**
 * Extension function that attempts to parse a string as a deep link URL and returns a [Uri] object.
 * @return A [Uri] object representing the parsed deep link, or null if the string could not be parsed.
 */
fun String.toDeeplinkUri(): Uri? {
    return try{
        Uri.parse(this@toDeeplinkUri)
    } catch (e: MalformedURLException) {
        logError(e)
        null
    }
}

/**
 * Decodes an obfuscated string constant, two characters at a time.
 */
private fun decryptString(length: Int, data: CharArray): String {
    return synchronized(StringCipherState.lock) {
        val result = CharArray(data.size)
        StringCipherState.index = 0
        val block = CharArray(2)
        while (StringCipherState.index < data.size) {
            block[0] = data[StringCipherState.index]
            block[1] = data[StringCipherState.index + 1]
            var sum = 58224
            for (round in 0 until 16) {
                val first = block[0].code
                block[1] = (block[1].code - ((first + sum) xor ((first shl 4) + cipherKey2.code) xor ((first ushr 5) + cipherKey3.code))).toChar()
                val second = block[1].code
                block[0] = (block[0].code - ((second + sum) xor ((second shl 4) + cipherKey0.code) xor ((second ushr 5) + cipherKey1.code))).toChar()
                sum -= 40503
            }
            result[StringCipherState.index] = block[0]
            result[StringCipherState.index + 1] = block[1]
            StringCipherState.index += 2
        }
        String(result, 0, length)
    }
}
