/*
 * Sends the user onward from MigrationSuccessFragment. navigate lowercases provider and compares
 * it with a decoded string. A match opens action as a URL through an ACTION_VIEW intent, then
 * calls handleExternalNavigation. Any other provider, including null, goes to navigateWithCallback
 * with the optional function. decode works on index state shared in StringCipherState.
 */
package br.com.daldadex.iti.migration.navigation

import android.content.Intent
import android.net.Uri
import android.view.ViewConfiguration
import br.com.daldadex.iti.migration.presentation.ondemand.migrationsuccess.MigrationSuccessFragment
import crypto.StringCipherState
import java.util.Locale

class MigrationSuccessNavigation(
    private val migrationSuccessFragment: MigrationSuccessFragment
) : BaseNavigation(migrationSuccessFragment.activity) {

    fun navigate(provider: String?, action: String, function: (() -> Unit)? = null) {
        // Locale.ROOT keeps lowercasing independent of the device language, so "I" becomes "i"
        // even under a Turkish locale.
        val providerFormatted = provider?.lowercase(Locale.ROOT)
        when (providerFormatted) {
            decode(7 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L), charArrayOf()).intern() -> {
                // runCatching swallows any exception, such as no app handling the URL or
                // requireContext on a detached fragment; if openUrl throws,
                // handleExternalNavigation is skipped without notice.
                runCatching {
                    openUrl(action)
                    handleExternalNavigation(migrationSuccessFragment.requireContext())
                }
            }
            else -> {
                this.navigateWithCallback(action, function)
            }
        }
    }

    private fun openUrl(url: String) {
        // With no attached activity the URL is not opened, yet handleExternalNavigation is still
        // attempted.
        migrationSuccessFragment.activity?.let {
            it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    private companion object {
        private const val KEY0 = '\u9d23'
        private const val KEY1 = '\ubd69'
        private const val KEY2 = '\u0c56'
        private const val KEY3 = '\u5a72'

        // Decodes an obfuscated string constant, two chars per block.
        private fun decode(length: Int, data: CharArray): String {
            // Each char pair is a block of two 16-bit halves. Over 16 rounds, each half has a
            // keyed mix of the other half, KEY0 to KEY3 and sum subtracted from it, wrapping to 16
            // bits through toChar.
            synchronized(StringCipherState.lock) {
                val result = CharArray(data.size)
                StringCipherState.index = 0
                val block = CharArray(2)
                while (StringCipherState.index < data.size) {
                    block[0] = data[StringCipherState.index]
                    block[1] = data[StringCipherState.index + 1]
                    // Only the low 16 bits of sum affect the output; after 16 rounds it reaches
                    // 58224 - 16 * 40503 = -589824.
                    var sum = 58224
                    for (round in 0 until 16) {
                        block[1] = (block[1].code - ((block[0].code + sum) xor ((block[0].code shl 4) + KEY0.code) xor ((block[0].code ushr 5) + KEY1.code))).toChar()
                        block[0] = (block[0].code - ((block[1].code + sum) xor ((block[1].code shl 4) + KEY2.code) xor ((block[1].code ushr 5) + KEY3.code))).toChar()
                        sum -= 40503
                    }
                    result[StringCipherState.index] = block[0]
                    result[StringCipherState.index + 1] = block[1]
                    StringCipherState.index += 2
                }
                // length trims trailing padding from the last pair.
                return String(result, 0, length)
            }
        }
    }
}
