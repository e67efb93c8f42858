/*
 * Declares one non-suspend call that fetches the Pix toggle through the SDK's own GET annotation
 * keyed by "checkPixFlow" and marked @Mock. The empty companion gives extension functions a
 * receiver.
 */
package br.com.daldadex.iti.financiallife.data.api

import br.com.daldadex.iti.financiallife.data.model.response.PixToggleDTO
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.sdk.android.core.endpoint.http.GET

interface ItauAPI {
    @Mock
    @GET(opKey = "checkPixFlow")
    fun fetchPixToggle(): PixToggleDTO

    companion object
}
