/*
 * Gives the TED/TEF bank list by delegating to BankListRepository; the Pix list comes from that
 * repository's other method.
 */
package com.daldadex.iti.common.domain.banklist.usecase

import com.daldadex.iti.common.domain.banklist.model.InstitutionBO
import com.daldadex.iti.common.domain.banklist.repository.BankListRepository
import io.reactivex.Single

/** The banks a TED/TEF can go to. */
class FetchBankListUseCase(private val repository: BankListRepository) {
    /**
     * Nothing is filtered or sorted here, and an empty list passes through as it is.
     */
    fun execute(): Single<List<InstitutionBO>> = repository.fetchInstitutionList()
}
