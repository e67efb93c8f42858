/*
 * Factory that gives the ViewModel provider a BiometryViewModel built with the stored Application,
 * whatever class is requested.
 */
package br.com.daldadex.sdk.auth_bio.ui.biometry

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import br.com.daldadex.sdk.auth_bio.ui.biometry.aware.BiometryViewModel

class BiometryFactory(
    private val application: Application
): ViewModelProvider.Factory {

    /**
     * The cast is unchecked, so a mismatched class fails only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = BiometryViewModel(application) as T
}
