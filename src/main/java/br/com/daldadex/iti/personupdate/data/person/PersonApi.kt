/*
 * Declares the remote call that fetches the client model, keyed by the "get_person" operation.
 */
package br.com.daldadex.iti.personupdate.data.person

import br.com.daldadex.iti.personupdate.data.models.ClientModel
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.sdk.android.core.endpoint.http.POST

interface PersonApi {
    /**
     * The endpoint is named by an operation key, with no path, and takes no request body.
     */
    @POST(opKey = "get_person")
    @Mock
    fun fetchPerson(): ClientModel
}
