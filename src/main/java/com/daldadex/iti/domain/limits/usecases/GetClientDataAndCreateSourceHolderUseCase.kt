/*
 * Turns the signed-in session into a SourceHolderDTO for limits requests: the session is read, a
 * bank account DTO is built from it, and both go to the source holder builder.
 */
package com.daldadex.iti.domain.limits.usecases

import com.daldadex.iti.domain.account.usecases.CreateBankAccountDTOUseCase
import com.daldadex.iti.domain.account.usecases.CreateSourceHolderUseCase
import com.daldadex.iti.domain.account.usecases.GetClientUseCase
import com.daldadex.iti.domain.models.data.SourceHolderDTO
import io.reactivex.Single

/** Reads the client and builds the source holder a limits request is made for. */
class GetClientDataAndCreateSourceHolderUseCase(
    private val getClient: GetClientUseCase,
    private val createBankAccountDTO: CreateBankAccountDTOUseCase,
    private val createSourceHolder: CreateSourceHolderUseCase
) {
    /**
     * Both builders run inside map; an exception from either ends the Single with that error.
     */
    fun execute(): Single<SourceHolderDTO> = getClient.execute().map { client ->
        createSourceHolder.execute(client, createBankAccountDTO.execute(client))
    }
}
