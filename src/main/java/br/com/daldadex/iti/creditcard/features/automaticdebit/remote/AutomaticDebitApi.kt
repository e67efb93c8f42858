/*
 * Declares four POST operations that turn automatic debit on and off, each bound by an operation
 * key. Only enable is typed to return a response model. Each real call has a matching simulate
 * operation, which AutomaticDebitRemoteSourceImpl runs first.
 */
package br.com.daldadex.iti.creditcard.features.automaticdebit.remote

import br.com.daldadex.iti.creditcard.features.automaticdebit.remote.model.AutomaticDebitResponse
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.sdk.android.core.endpoint.http.POST

interface AutomaticDebitApi {
    @POST(opKey = "iti-creditcard-preferences-automatic-debit-enable")
    @Mock
    fun enable(): AutomaticDebitResponse

    @POST(opKey = "iti-creditcard-preferences-automatic-debit-enable-simulate")
    @Mock
    fun enableSimulate(): Void

    @POST(opKey = "iti-creditcard-preferences-automatic-debit-disable")
    @Mock
    fun disable(): Void

    @POST(opKey = "iti-creditcard-preferences-automatic-debit-disable-simulate")
    @Mock
    fun disableSimulate(): Void

    companion object
}
