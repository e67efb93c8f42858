/*
 * Implements GetResultRegisterRepository by handing the status model unchanged to
 * RequestData.getAssessments, holding no state between calls.
 */
package br.com.daldadex.sdk.auth_bio.data.repository

import br.com.daldadex.sdk.auth_bio.builder.RequestData
import br.com.daldadex.sdk.auth_bio.data.remote.model.request.BioStatusModel
import br.com.daldadex.sdk.auth_bio.domain.repository.GetResultRegisterRepository

import com.google.gson.JsonElement

internal class GetResultRegisterRepositoryImp : GetResultRegisterRepository {
    override fun getResultRegister(params: BioStatusModel): JsonElement {
        return requestAssessments(params)
    }

    private fun requestAssessments(params: BioStatusModel): JsonElement {
        // Returns the reply as an untyped Gson JsonElement, so callers must read its fields
        // themselves.
        return RequestData.getAssessments(params)
    }
}
