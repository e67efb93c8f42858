/*
 * Maps each ErrorUiState to the ErrorVO that ErrorDialogFragment displays. The three fixed kinds
 * take their title, description and button text from string resources. They take their icon from
 * theme attributes and fall back to an empty icon when the theme has none. Server copies its
 * fields from the server payload. The Unexpected action comes from decodeString, which works on
 * shared CipherState3 fields while holding its lock.
 */
@file:JvmName("ErrorUiStateKt")

package br.com.daldadex.iti.migration.presentation.error

import android.content.Context
import android.view.ViewConfiguration
import br.com.daldadex.iti.migration.R
import br.com.daldadex.iti.migration.domain.vo.ErrorVO
import br.com.daldadex.iti.migration.extensions.getIconNameFromThemeByAlias
import com.daldadex.ids.components.extension.getIconFromAttrs
import cipher.CipherState3

/**
 * decodeString XORs this key into every character, after the per-index term.
 */
private const val STRING_KEY = -6244298790846923210L

/**
 * The when is exhaustive over the sealed class, so adding a subclass requires a new branch here.
 */
fun ErrorUiState.toErrorVO(context: Context): ErrorVO = when (this) {
    is ErrorUiState.Generic -> ErrorVO(
        title = context.getString(R.string.iti_migration_generic_error_title),
        description = context.getString(R.string.iti_migration_generic_error_description),
        mainActionText = context.getString(R.string.iti_migration_try_again),
        action = "RETRY",
        icon = context.getIconFromAttrs(R.attr.ids_icon_reload_base) ?: ""
    )
    is ErrorUiState.Network -> ErrorVO(
        title = context.getString(R.string.iti_migration_network_error_title),
        description = context.getString(R.string.iti_migration_network_error_description),
        mainActionText = context.getString(R.string.iti_migration_try_again),
        action = "RETRY",
        icon = context.getIconFromAttrs(R.attr.ids_icon_wifi_base) ?: ""
    )
    is ErrorUiState.Unexpected -> ErrorVO(
        title = context.getString(R.string.iti_migration_unexpected_error_title),
        description = context.getString(R.string.iti_migration_unexpected_error_description),
        mainActionText = context.getString(R.string.iti_migration_go_to_home),
        action = decodeString(
            45481 - (ViewConfiguration.getLongPressTimeout() shr 16),
            charArrayOf()
        ).intern(),
        icon = context.getIconFromAttrs(R.attr.ids_icon_warning_base) ?: ""
    )
    is ErrorUiState.Server -> ErrorVO(
        title = serverErrorDTO.title,
        description = serverErrorDTO.description,
        mainActionText = serverErrorDTO.button.title,
        action = serverErrorDTO.button.action,
        icon = context.getIconNameFromThemeByAlias(serverErrorDTO.icon)
    )
}

// Decodes an obfuscated string literal using the shared cipher state.
private fun decodeString(seed: Int, chars: CharArray): String {
    // Seed and index are shared fields, so the lock keeps concurrent calls from overwriting each
    // other's loop state.
    synchronized(CipherState3.lock) {
        CipherState3.seed = seed
        val decoded = CharArray(chars.size)
        CipherState3.index = 0
        while (CipherState3.index < chars.size) {
            // Each output char is the input code XOR (index times seed), then XOR the key, cut
            // back to a char. At index 0 the product is zero, so only the key changes the input.
            decoded[CipherState3.index] =
                ((chars[CipherState3.index].code xor CipherState3.index * CipherState3.seed).toLong() xor STRING_KEY)
                    .toInt().toChar()
            CipherState3.index++
        }
        return String(decoded)
    }
}
