/*
 * Runs the repository's send on the injected dispatcher, so callers can invoke it from the main
 * thread. Any exception from the repository reaches the caller.
 */
package br.com.daldadex.iti.household.domain.usecase.sendfamilymembers

import br.com.daldadex.iti.household.data.repository.HouseHoldRepository
import br.com.daldadex.iti.household.presentation.informfamilymembers.model.FamilyMemberVO
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SendFamilyMembersUseCase(
    private val repository: HouseHoldRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(members: List<FamilyMemberVO>) = withContext(dispatcher) {
        repository.sendFamilyMembers(members)
    }
}
