package br.com.daldadex.iti.feature.domain.usecase.getinstitutionthumb

import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.domain.model.LogoData

/** An institution's logo by its id, or its default icon by its key. */
interface GetInstitutionThumbUseCase {
    suspend fun execute(institutionId: String, institutionKey: String): ResultState<LogoData>
}
