/*
 * Supplies ViewModel creation extras as a function value, preferring a producer the caller
 * supplies.
 */
package br.com.daldadex.sdk.auth_bio.ui.biometry

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return loadCreationExtras()
    }

    fun loadCreationExtras(): CreationExtras {
        // Activity defaults apply only when no producer was given; requireActivity throws if the
        // fragment is not attached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
