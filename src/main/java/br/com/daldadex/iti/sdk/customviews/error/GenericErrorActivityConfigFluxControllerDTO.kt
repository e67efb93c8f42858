/*
 * Holds the settings a generic error screen is built from, as an immutable data class whose
 * defaults let callers pass only the values that differ. One default, the close-button
 * destination, comes from a private function that turns a char array back into text two chars at a
 * time, under a shared lock.
 */
package br.com.daldadex.iti.sdk.customviews.error

import android.view.ViewConfiguration
import crypto.StringCipherState

/**
 * Four key chars feed each round of the decoder: A and C update a block's first char, while B and
 * E update its second.
 */
private const val CIPHER_KEY_A = '\uf528'
private const val CIPHER_KEY_B = '\u240b'
private const val CIPHER_KEY_C = '\u9c1c'
private const val CIPHER_KEY_E = '\u26d3'

/**
 * Defaults are evaluated on each construction, so the decoder runs whenever
 * destinyCloseButtonActivity is omitted, and intern() makes equal results share one String.
 */
data class GenericErrorActivityConfigFluxControllerDTO(
    val mainButtonClick: String? = null,
    val alternativeButtonClick: String? = null,
    val destinyCloseButtonActivity: String = decryptString((ViewConfiguration.getScrollBarSize() shr 8) + 36, charArrayOf()).intern(),
    val allowBack: Boolean = true,
    val allowClose: Boolean = true,
    val closeShouldReturnToLastActivity: Boolean = false,
    val finishActivity: Boolean = false,
    val clearActivityStack: Boolean = false,
    val clearStackActivities: Boolean = false,
    val accessibilityHeadingTitle: Boolean = false,
    val isIllustrationSvg: Boolean = false,
    val shouldNotReturnToLastActivityOnClosedDefault: Boolean = false,
    val configButtonsButtonByNavigate: GenericErrorActivity.ConfigButtonByNavigate? = null,
    val section : String? = null,
    val actionInfo : String? = null,
    val destinyOnBackPressedActivity : String? = null,
    val startOnCLearTopLevel : Boolean = false,
    val isGenericError: Boolean = true,
    val showIllustration: Boolean = true,
    val showPrimaryButton: Boolean = true,
    val isSecondaryButton: Boolean = true,
    val isTertiaryButton: Boolean = false,
    val showTextAlternative: Boolean = false,
    val showToolbarIti: Boolean = false,
    val relateToPix: Boolean = false,
    val openStatementOnMainButtonClick: Boolean = false
)

// Decodes an encrypted string two chars at a time with 16 rounds of a TEA-like cipher.
private fun decryptString(length: Int, encrypted: CharArray): String {
    /**
     * The lock serialises callers because StringCipherState.index is shared state that this method
     * resets and advances.
     */
    synchronized(StringCipherState.lock) {
        val decrypted = CharArray(encrypted.size)
        StringCipherState.index = 0
        val block = CharArray(2)
        // Input is consumed in pairs, so its size must be even.
        while (StringCipherState.index < encrypted.size) {
            block[0] = encrypted[StringCipherState.index]
            block[1] = encrypted[StringCipherState.index + 1]
            // 16 × 40503 = 648048, and 648048 mod 65536 = 58224, so the rounds run with sums in
            // reverse order.
            var sum = 58224
            for (round in 0 until 16) {
                // Each round updates the second char before the first, and toChar() wraps every
                // result to 16 bits.
                block[1] = (block[1].code - ((block[0].code + sum) xor ((block[0].code shl 4) + CIPHER_KEY_B.code) xor ((block[0].code ushr 5) + CIPHER_KEY_E.code))).toChar()
                block[0] = (block[0].code - ((block[1].code + sum) xor ((block[1].code shl 4) + CIPHER_KEY_A.code) xor ((block[1].code ushr 5) + CIPHER_KEY_C.code))).toChar()
                sum -= 40503
            }
            decrypted[StringCipherState.index] = block[0]
            decrypted[StringCipherState.index + 1] = block[1]
            StringCipherState.index += 2
        }
        // Only the first length chars are returned, so length must not exceed the array size.
        return String(decrypted, 0, length)
    }
}
