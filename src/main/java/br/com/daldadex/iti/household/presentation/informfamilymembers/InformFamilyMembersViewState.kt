/*
 * The four states the view model publishes: loading first, then success, network error or general
 * error.
 */
package br.com.daldadex.iti.household.presentation.informfamilymembers

sealed class InformFamilyMembersViewState {

    object OnSuccess : InformFamilyMembersViewState()
    object OnError : InformFamilyMembersViewState()
    object OnNetworkError : InformFamilyMembersViewState()
    object OnLoading : InformFamilyMembersViewState()
}
