/*
 * Submits a list of family members and reports progress through LiveData. sendFamilyMembers
 * publishes a loading state first, then runs the use case in viewModelScope and publishes one
 * outcome state. Observers read viewState, a read-only view of the same holder.
 */
package br.com.daldadex.iti.household.presentation.informfamilymembers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.household.domain.usecase.sendfamilymembers.SendFamilyMembersUseCase
import br.com.daldadex.iti.household.presentation.informfamilymembers.model.FamilyMemberVO
import java.io.IOException
import kotlinx.coroutines.launch

class InformFamilyMembersViewModel(
    private val informFamilyMembersUseCase: SendFamilyMembersUseCase
) : ViewModel() {

    private val state = MutableLiveData<InformFamilyMembersViewState>()
    val viewState: LiveData<InformFamilyMembersViewState> get() = state

    /** Sends the members; a failure to reach the server is a network error. */
    fun sendFamilyMembers(members: List<FamilyMemberVO>) {
        // Set before the coroutine launches, so observers see loading ahead of the outcome.
        state.value = InformFamilyMembersViewState.OnLoading
        viewModelScope.launch {
            state.value = try {
                informFamilyMembersUseCase(members)
                InformFamilyMembersViewState.OnSuccess
            } catch (e: IOException) {
                InformFamilyMembersViewState.OnNetworkError
            } catch (e: Exception) {
                InformFamilyMembersViewState.OnError
            }
        }
    }
}
