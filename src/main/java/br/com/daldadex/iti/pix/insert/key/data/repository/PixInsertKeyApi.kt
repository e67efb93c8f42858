package br.com.daldadex.iti.pix.insert.key.data.repository

import br.com.daldadex.iti.pix.core.data.dto.KeyDTO
import br.com.daldadex.iti.pix.insert.key.domain.entity.PixKeyValidateRequestBO
import retrofit2.http.Body
import retrofit2.http.POST

/** The DICT key lookup (the path is not in the tree: a plain one). */
interface PixInsertKeyApi {
    @POST("dictbff/keys/validate")
    suspend fun validatePixKey(@Body request: PixKeyValidateRequestBO): KeyDTO
}
