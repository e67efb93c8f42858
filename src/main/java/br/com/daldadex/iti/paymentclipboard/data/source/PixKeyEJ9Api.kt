package br.com.daldadex.iti.paymentclipboard.data.source

import br.com.daldadex.iti.paymentclipboard.data.dto.pixkey.PixDataDTO
import br.com.daldadex.iti.paymentclipboard.data.dto.pixkey.ValidatePixKeyRequestBody
import br.com.daldadex.iti.sdk.tetrissupport.annotation.CloudApi
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Operation
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Looks up the owner of a Pix key in the key directory.
 */
@CloudApi
interface PixKeyEJ9Api {

    @POST("pix/keys/validate")
    @Operation(name = "validate_pix_key")
    suspend fun validatePixKey(@Body body: ValidatePixKeyRequestBody): PixDataDTO
}
