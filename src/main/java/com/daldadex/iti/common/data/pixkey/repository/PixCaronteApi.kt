package com.daldadex.iti.common.data.pixkey.repository

import com.daldadex.iti.common.data.pixkey.model.PixContactValidateDTO
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

/** The account service's Pix contacts: a saved contact checked against the Pix directory. */
interface PixCaronteApi {

    @GET("pix/contacts/{id_beneficiary}/validate")
    fun validatePixContact(@Path("id_beneficiary") idBeneficiary: String): Single<PixContactValidateDTO>
}
