package br.com.daldadex.iti.creditcard.features.automaticdebit.data

import br.com.daldadex.iti.creditcard.features.automaticdebit.domain.AutomaticDebitRepository
import br.com.daldadex.iti.creditcard.features.automaticdebit.remote.model.AutomaticDebitResponse

class AutomaticDebitRepositoryImpl(
    private val remote: AutomaticDebitRemoteSource
) : AutomaticDebitRepository {
    override suspend fun enableAutomaticDebit(): AutomaticDebitResponse = remote.enableAutomaticDebit()
    override suspend fun disableAutomaticDebit() = remote.disableAutomaticDebit()
}
