/*
 * Supplies the host activity's ViewModelStore as a function value, so ViewModels stored through it
 * live as long as the activity.
 */
package br.com.daldadex.sdk.auth_bio.ui.biometry

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return loadViewModelStore()
    }

    fun loadViewModelStore(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
