/*
 * Drives navigation for OnDemandMigrationFragment. navigate opens action as an external URL when
 * the lowercased provider matches a decoded string; otherwise it passes action and the callback to
 * navigateWithCallback. navigateToSuccess moves to the success destination through the Navigation
 * component, carrying an OnDemandSuccessVO. decode runs under StringDecryptor's lock because its
 * loop counters live in that shared object.
 */
package br.com.daldadex.iti.migration.navigation

import android.content.Intent
import android.net.Uri
import android.view.ViewConfiguration
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.migration.domain.vo.OnDemandSuccessVO
import br.com.daldadex.iti.migration.presentation.ondemand.migration.OnDemandMigrationFragment
import br.com.daldadex.iti.migration.presentation.ondemand.migration.OnDemandMigrationFragmentDirections
import crypto.StringDecryptor
import java.util.Locale

class OnDemandMigrationNavigation(
    private val onDemandStartFragment: OnDemandMigrationFragment
) : BaseNavigation(onDemandStartFragment.activity) {

    fun navigate(provider: String?, action: String, function: (() -> Unit)? = null) {
        val providerFormatted = provider?.lowercase(Locale.ROOT)
        when (providerFormatted) {
            decode(1 - (ViewConfiguration.getScrollDefaultDelay() shr 16), charArrayOf()).intern() -> {
                // Failures from opening the URL or from requireContext are swallowed; a throw in
                // openUrl skips handleExternalNavigation.
                runCatching {
                    openUrl(action)
                    handleExternalNavigation(onDemandStartFragment.requireContext())
                }
            }
            else -> {
                navigateWithCallback(action, function)
            }
        }
    }

    fun navigateToSuccess(successVO: OnDemandSuccessVO) {
        // The generated action must exist from the current destination in the nav graph, or
        // navigate throws IllegalArgumentException.
        onDemandStartFragment.findNavController().navigate(
            OnDemandMigrationFragmentDirections.actionToMigrationSuccess(
                successVO
            )
        )
    }

    private fun openUrl(url: String) {
        onDemandStartFragment.activity?.let {
            it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    private companion object {
        private const val KEY = 8681650057606095455L

        // Decodes an obfuscated string constant; the first four chars are the seed.
        private fun decode(length: Int, data: CharArray): String {
            synchronized(StringDecryptor.lock) {
                // prepareBuffer builds the working array from KEY, data and length; its first four
                // chars feed every later position.
                val result = StringDecryptor.prepareBuffer(KEY, data, length)
                // Starting at 4 leaves the seed chars unchanged so they can be read as masks for
                // later positions.
                StringDecryptor.index = 4
                while (StringDecryptor.index < result.size) {
                    StringDecryptor.offset = StringDecryptor.index - 4
                    // Each char is xored with seed char index % 4 and with (index - 4) * KEY; at
                    // index 5 that is seed char 1 and 1 * KEY.
                    result[StringDecryptor.index] = (result[StringDecryptor.index].code.toLong() xor
                            result[StringDecryptor.index % 4].code.toLong() xor
                            StringDecryptor.offset * KEY).toInt().toChar()
                    StringDecryptor.index++
                }
                // The four seed chars are dropped from the returned string.
                return String(result, 4, result.size - 4)
            }
        }
    }
}
