/*
 * Supplies the content response for the given request parameters as an Rx Single.
 */
package com.elrerix.mgm.domain.repository

import com.elrerix.mgm.data.model.MgmRequestParams
import com.elrerix.mgm.data.model.MgmResponse

import io.reactivex.Single

interface MgmRepository {
    fun fetchMgmContent(params: MgmRequestParams): Single<MgmResponse>
}
