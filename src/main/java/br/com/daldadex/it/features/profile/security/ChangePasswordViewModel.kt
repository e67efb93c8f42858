/*
 * Starts a password change through AuthenticationUseCase and publishes its boolean outcome in a
 * LiveData. changePassword triggers the flow, and the listener callback stores the result that
 * observers of getResult receive.
 */
package br.com.daldadex.it.features.profile.security

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.it.model.usecases.AuthenticationUseCase
import br.com.daldadex.sdk.android.authcore.iti.ChangePasswordListener
import com.daldadex.iti.core.base.BaseViewModel

class ChangePasswordViewModel(private val authenticationUseCase: AuthenticationUseCase): BaseViewModel() {

    private val result = MutableLiveData<Boolean>()
    fun getResult(): MutableLiveData<Boolean> {
        return result
    }

    fun changePassword(autoEnroll: Boolean? = false){
        // A null autoEnroll is forwarded as null, not replaced with false.
        authenticationUseCase.authenticate(false, false, autoEnroll, ChangePasswordListener {
            onChangePasswordResult(this, it)
        })
    }

    private fun onChangePasswordResult(model: ChangePasswordViewModel, result: Boolean) {
        // Sets value directly rather than posting it, so this callback has to run on the main
        // thread.
        model.result.value = result
    }
}
