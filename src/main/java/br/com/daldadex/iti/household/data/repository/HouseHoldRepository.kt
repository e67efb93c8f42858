/*
 * Maps the screen's family members to the API request and sends them all in one call.
 */
package br.com.daldadex.iti.household.data.repository

import br.com.daldadex.iti.household.data.api.FamilyMemberRequest
import br.com.daldadex.iti.household.data.api.FamilyMembersRequest
import br.com.daldadex.iti.household.data.api.HouseHoldApi
import br.com.daldadex.iti.household.presentation.informfamilymembers.model.FamilyMemberVO
import retrofit2.HttpException

class HouseHoldRepository(private val api: HouseHoldApi) {

    /** Sends the members; an answer other than 2xx is thrown as an HttpException. */
    suspend fun sendFamilyMembers(members: List<FamilyMemberVO>) {
        // A missing name, CPF or kinship is sent as an empty string, not null.
        val response = api.sendFamilyMembers(
            FamilyMembersRequest(
                members.map { FamilyMemberRequest(it.name.orEmpty(), it.cpf.value.orEmpty(), it.kinship.orEmpty()) }
            )
        )
        // Network failures are thrown by the suspend call itself, before this status check runs.
        if (!response.isSuccessful) throw HttpException(response)
    }
}
