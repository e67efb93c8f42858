/*
 * Contract for looking up a register result from a capture key; the answer is unparsed JSON.
 */
package br.com.daldadex.sdk.auth_bio.domain.repository

import br.com.daldadex.sdk.auth_bio.data.remote.model.request.BioStatusModel
import com.google.gson.JsonElement

interface GetResultRegisterRepository {
    fun getResultRegister(params: BioStatusModel): JsonElement
}
