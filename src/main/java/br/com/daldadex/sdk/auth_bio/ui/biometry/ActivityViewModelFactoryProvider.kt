/*
 * Supplies the host activity's default ViewModel factory as a function value.
 */
package br.com.daldadex.sdk.auth_bio.ui.biometry

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return loadViewModelFactory()
    }
    
    fun loadViewModelFactory(): ViewModelProvider.Factory {
        // Read on each call; requireActivity throws if the fragment is not attached to an activity
        // then.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
