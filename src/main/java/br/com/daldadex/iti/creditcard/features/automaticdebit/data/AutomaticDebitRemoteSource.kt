package br.com.daldadex.iti.creditcard.features.automaticdebit.data

import br.com.daldadex.iti.creditcard.features.automaticdebit.remote.model.AutomaticDebitResponse

interface AutomaticDebitRemoteSource {
    suspend fun enableAutomaticDebit(): AutomaticDebitResponse
    suspend fun disableAutomaticDebit()
}
