/*
 * Contract for the remote data of the debit card migration flow: migration status, the on-demand
 * flag, the person record, order simulation and placement, and the minimum balance. Two methods
 * reduce their response to a Boolean.
 */
package br.com.daldadex.iti.debitcardmigration.data.repository

import br.com.daldadex.iti.debitcardmigration.data.response.MigrateOrderItauCardResponse
import br.com.daldadex.iti.debitcardmigration.data.response.MigrationStatusResponse
import br.com.daldadex.iti.debitcardmigration.data.response.MinBalanceResponse
import br.com.daldadex.iti.multiplecard.domain.entity.person.AddressBO
import br.com.daldadex.iti.multiplecard.domain.entity.person.PersonBO

interface DebitCardMigrationRepository {

    suspend fun getMigrationStatus(): MigrationStatusResponse

    suspend fun fetchOnDemandStatus(): Boolean

    suspend fun getPerson(): PersonBO

    suspend fun simulateOrder(selectedService: Boolean, address: AddressBO): Boolean

    suspend fun migrateOrderItauCard(): MigrateOrderItauCardResponse

    suspend fun fetchMinBalance(isMigration: Boolean): MinBalanceResponse

}
