package br.com.daldadex.iti.receivepix.data.source.remote

import br.com.daldadex.iti.receivepix.data.dtos.PixKeyResponse
import br.com.daldadex.iti.receivepix.data.dtos.UserPixKeyListResponse
import br.com.daldadex.sdk.android.core.endpoint.http.POST

/** The user's pix keys on the middleware, addressed by opKey. */
interface PixKeyApi {
    @POST(opKey = "pixCreateKey")
    fun registerPixKey(): Any

    @POST(opKey = "pixGetCreatedKey")
    fun getPixKey(): PixKeyResponse

    @POST(opKey = "pixGetUserKeys")
    fun getUserPixKeys(): UserPixKeyListResponse
}
