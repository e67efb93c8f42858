/*
 * Suspending calls that turn automatic debit on or off for the use cases.
 */
package br.com.daldadex.iti.creditcard.features.automaticdebit.domain

import br.com.daldadex.iti.creditcard.features.automaticdebit.remote.model.AutomaticDebitResponse

interface AutomaticDebitRepository {
    suspend fun enableAutomaticDebit(): AutomaticDebitResponse
    suspend fun disableAutomaticDebit()
}
