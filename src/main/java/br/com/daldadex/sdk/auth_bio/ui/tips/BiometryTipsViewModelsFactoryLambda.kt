/*
 * Returns the activity's default ViewModelProvider.Factory whenever invoked, wrapped as a
 * zero-argument function usable wherever a factory producer is expected.
 */
package br.com.daldadex.sdk.auth_bio.ui.tips

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class BiometryTipsViewModelsFactoryLambda(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
