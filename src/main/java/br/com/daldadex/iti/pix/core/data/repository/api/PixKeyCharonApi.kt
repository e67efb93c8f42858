package br.com.daldadex.iti.pix.core.data.repository.api

import br.com.daldadex.iti.pix.core.data.dto.PixKeyListDTO
import retrofit2.http.GET

/** The DICT service: the user's pix keys. */
interface PixKeyCharonApi {

    @GET("dictbff/keys")
    suspend fun getKeys(): PixKeyListDTO
}
