package com.daldadex.iti.commom.data.banklist.repository

import com.daldadex.iti.commom.data.banklist.repository.extension.toInstitutionBO
import com.daldadex.iti.commom.data.banklist.repository.extension.toPixInstitutionBO
import com.daldadex.iti.common.domain.banklist.model.InstitutionBO
import com.daldadex.iti.common.domain.banklist.repository.BankListRepository
import com.daldadex.iti.core.base.TetrisInterceptor
import io.reactivex.Single

/**
 * Repo exposes endpoints from financial institutions service
 */
class BankListRepositoryImpl(
    private val api: BankListApi
) : BankListRepository {

    /**
     * Fetches the list of all banks
     *
     * @return the list of institutions
     */
    override fun fetchInstitutionList(): Single<List<InstitutionBO>> {
        return TetrisInterceptor.execute {
            api.fetchInstitutions().map { it.toInstitutionBO() }
        }
    }

    /**
     * Fetches the list of PIX institutions
     *
     * @return the list of institutions
     */
    override fun fetchPixInstitutionList(): Single<List<InstitutionBO>> {
        return TetrisInterceptor.execute {
            api.fetchPixInstitutions().institutions.map { it.toPixInstitutionBO() }
        }
    }
}
