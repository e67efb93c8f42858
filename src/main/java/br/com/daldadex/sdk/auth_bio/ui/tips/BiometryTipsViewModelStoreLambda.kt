/*
 * Hands back the given activity's own ViewModelStore on each call, so view models kept there share
 * that activity's scope.
 */
package br.com.daldadex.sdk.auth_bio.ui.tips

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class BiometryTipsViewModelStoreLambda(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
