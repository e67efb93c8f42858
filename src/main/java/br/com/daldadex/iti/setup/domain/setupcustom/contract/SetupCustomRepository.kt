/*
 * Contract for the suspending lookups the setup code relies on: pix data, an account card by its
 * id, and the cash-in hub model.
 */
package br.com.daldadex.iti.setup.domain.setupcustom.contract

import br.com.daldadex.iti.setup.domain.accountcard.custom.model.AccountCardBO
import br.com.daldadex.iti.setup.domain.hubcashin.custom.model.HubCashInModel
import br.com.daldadex.iti.setup.domain.pix.model.PixBO

interface SetupCustomRepository {
    suspend fun getPix(): PixBO
    suspend fun getAccountCard(cardId: String): AccountCardBO
    suspend fun getHubCashIn(): HubCashInModel
}
