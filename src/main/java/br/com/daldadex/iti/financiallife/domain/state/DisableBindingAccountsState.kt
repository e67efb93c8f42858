/*
 * Two payload-free outcomes, success or failure, for disabling binding accounts.
 */
package br.com.daldadex.iti.financiallife.domain.state

sealed class DisableBindingAccountsState{
    object DisableSuccess : DisableBindingAccountsState()
    object DisableFailure : DisableBindingAccountsState()
}
