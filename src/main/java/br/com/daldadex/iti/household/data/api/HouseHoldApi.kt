/*
 * Posts the informed family members as one JSON body, {"members": [{name, cpf, kinship}]}. It
 * returns the raw Response, so the caller checks the status.
 */
package br.com.daldadex.iti.household.data.api

import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The household service: the family members the customer informs.
 */
interface HouseHoldApi {

    @POST("household/family-members")
    suspend fun sendFamilyMembers(@Body request: FamilyMembersRequest): Response<Unit>
}

data class FamilyMembersRequest(@SerializedName("members") val members: List<FamilyMemberRequest>)

/**
 * All three fields are non-null strings; the repository sends missing values as empty ones.
 */
data class FamilyMemberRequest(
    @SerializedName("name") val name: String,
    @SerializedName("cpf") val cpf: String,
    @SerializedName("kinship") val kinship: String
)
