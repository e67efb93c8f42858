/*
 * Asks the repository whether the migration is on demand and returns its answer unchanged.
 */
package br.com.daldadex.iti.debitcardmigration.domain.usecase

import br.com.daldadex.iti.debitcardmigration.data.repository.DebitCardMigrationRepository

class FetchOnDemandStatusUseCase(private val repository: DebitCardMigrationRepository) {

    suspend operator fun invoke(): Boolean = repository.fetchOnDemandStatus()
}
