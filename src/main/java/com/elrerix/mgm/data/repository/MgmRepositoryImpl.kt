/*
 * Fetches MGM content by posting the request parameters through MgmApi.postHomelink, with the call
 * wrapped by TetrisInterceptor.intercept. The resulting Single goes back to MgmRepository callers
 * unchanged.
 */
package com.elrerix.mgm.data.repository

import com.daldadex.iti.core.base.TetrisInterceptor
import com.elrerix.mgm.data.MgmApi
import com.elrerix.mgm.data.model.MgmRequestParams
import com.elrerix.mgm.data.model.MgmResponse
import com.elrerix.mgm.domain.repository.MgmRepository
import io.reactivex.Single
import javax.inject.Inject

class MgmRepositoryImpl @Inject constructor(
    private val api: MgmApi
) : MgmRepository {
    override fun fetchMgmContent(mgmRequestParams: MgmRequestParams): Single<MgmResponse> {
        return TetrisInterceptor.intercept { api.postHomelink(mgmRequestParams) }
    }
}
