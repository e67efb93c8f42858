package com.daldadex.iti.common.domain.banklist.usecase

import com.daldadex.iti.common.domain.banklist.model.InstitutionBO
import com.daldadex.iti.common.domain.banklist.repository.BankListRepository
import io.reactivex.Single

/** The institutions a Pix transfer by agency and account can go to. */
class FetchPixBankListUseCase(private val repository: BankListRepository) {
    fun execute(): Single<List<InstitutionBO>> = repository.fetchPixInstitutionList()
}
