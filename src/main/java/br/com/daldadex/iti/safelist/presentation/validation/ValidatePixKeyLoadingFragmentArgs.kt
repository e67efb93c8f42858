/*
 * Holds the validation screen's navigation arguments. fromBundle requires both strings and throws
 * IllegalArgumentException naming the missing one.
 */
package br.com.daldadex.iti.safelist.presentation.validation

import android.os.Bundle
import androidx.navigation.NavArgs

/** The account and the typed key the validation screen checks (InsertPixKeyFragmentDirections). */
data class ValidatePixKeyLoadingFragmentArgs(
    val accountId: String,
    val key: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ValidatePixKeyLoadingFragmentArgs {
            val accountId = requireNotNull(bundle.getString("accountId")) { "Required argument \"accountId\" is missing" }
            val key = requireNotNull(bundle.getString("key")) { "Required argument \"key\" is missing" }
            return ValidatePixKeyLoadingFragmentArgs(accountId, key)
        }
    }
}
