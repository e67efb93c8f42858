package com.daldadex.iti.common.domain.banklist.repository

import com.daldadex.iti.common.domain.banklist.model.InstitutionBO
import io.reactivex.Single

/** The banks a TED/TEF or a Pix transfer can go to. */
interface BankListRepository {
    fun fetchInstitutionList(): Single<List<InstitutionBO>>

    fun fetchPixInstitutionList(): Single<List<InstitutionBO>>
}
