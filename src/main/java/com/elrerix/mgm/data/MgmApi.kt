/*
 * Declares one Retrofit POST to homelink that sends MgmRequestParams as the body and emits a
 * single MgmResponse or an error through RxJava, tagged with VTN_API_NAME_MGM.
 */
package com.elrerix.mgm.data

import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import com.elrerix.mgm.data.model.MgmRequestParams
import com.elrerix.mgm.data.model.MgmResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

@CloudApi
interface MgmApi {

    @Operation(VTN_API_NAME_MGM)
    @POST("homelink")
    fun postHomelink(@Body params: MgmRequestParams): Single<MgmResponse>
}
