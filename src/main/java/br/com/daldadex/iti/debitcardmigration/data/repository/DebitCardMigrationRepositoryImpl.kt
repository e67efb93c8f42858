/*
 * Implements the repository by sending each call to one of three sources. Status, on-demand and
 * minimum-balance calls go to CharonDataSource, order simulation and placement go to
 * RouterDataSource, and the person lookup goes to PersonApi. The class holds no state of its own:
 * every call goes straight to its source, and nothing here catches errors, so any exception
 * reaches the caller.
 */
package br.com.daldadex.iti.debitcardmigration.data.repository

import br.com.daldadex.iti.debitcardmigration.data.datasource.CharonDataSource
import br.com.daldadex.iti.debitcardmigration.data.datasource.RouterDataSource
import br.com.daldadex.iti.debitcardmigration.data.request.SimulateRequest
import br.com.daldadex.iti.debitcardmigration.data.response.MigrateOrderItauCardResponse
import br.com.daldadex.iti.debitcardmigration.data.response.MigrationStatusResponse
import br.com.daldadex.iti.debitcardmigration.data.response.MinBalanceResponse
import br.com.daldadex.iti.debitcardmigration.domain.mapper.toAddressRequest
import br.com.daldadex.iti.multiplecard.data.mapper.person.toPersonBO
import br.com.daldadex.iti.multiplecard.data.remote.PersonApi
import br.com.daldadex.iti.multiplecard.data.utils.bodyOrThrow
import br.com.daldadex.iti.multiplecard.domain.entity.person.AddressBO
import br.com.daldadex.iti.multiplecard.domain.entity.person.PersonBO

class DebitCardMigrationRepositoryImpl(
    private val routerDataSource: RouterDataSource,
    private val personApi: PersonApi,
    private val charonDataSource: CharonDataSource
) : DebitCardMigrationRepository {

    override suspend fun getMigrationStatus(): MigrationStatusResponse = charonDataSource.getMigrationStatus()

    /**
     * The data source returns a Retrofit Response rather than a bare body, so it is unwrapped with
     * bodyOrThrow before isOnDemand is read.
     */
    override suspend fun fetchOnDemandStatus(): Boolean = charonDataSource.getOnDemandStatus().bodyOrThrow().isOnDemand()

    override suspend fun getPerson(): PersonBO = personApi.getPerson().data.toPersonBO()

    /**
     * Wraps the flag and the address, mapped to its request form, in a SimulateRequest, then
     * reduces the response to isSimulated.
     */
    override suspend fun simulateOrder(selectedService: Boolean, address: AddressBO): Boolean {
        return routerDataSource.simulateOrderItauCard(
            SimulateRequest(
                selectedService,
                address.toAddressRequest()
            )
        ).isSimulated()
    }

    override suspend fun migrateOrderItauCard(): MigrateOrderItauCardResponse = routerDataSource.migrateOrderItauCard()

    override suspend fun fetchMinBalance(isMigration: Boolean): MinBalanceResponse = charonDataSource.getMinBalance(
        isMigration
    ).bodyOrThrow()

}
