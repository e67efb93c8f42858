/*
 * Holds the confirm screen's navigation argument and rebuilds it from a Bundle. sellingDetailId
 * stays null when the key is absent.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.cancellation.confirm

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConfirmCancellationFragmentArgs(val sellingDetailId: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmCancellationFragmentArgs {
            var sellingDetailId: String? = null
            bundle.setClassLoader(ConfirmCancellationFragmentArgs::class.java.classLoader)
            // The key check keeps the null default when the key is missing. A present key holding
            // null also gives null.
            if (bundle.containsKey("sellingDetailId"))
                sellingDetailId = bundle.getString("sellingDetailId")

            return ConfirmCancellationFragmentArgs(sellingDetailId)
        }
    }
}
