/*
 * Fetches the migration status and copies it into MigrationStatusModel; a null or false
 * hasActiveCard becomes a false flowType, so flowType is never null while the other two fields may
 * be.
 */
package br.com.daldadex.iti.debitcardmigration.domain.usecase

import br.com.daldadex.iti.debitcardmigration.data.repository.DebitCardMigrationRepository
import br.com.daldadex.iti.debitcardmigration.domain.model.MigrationStatusModel

class FetchMigrationStatusUseCase(private val repository: DebitCardMigrationRepository) {

    suspend operator fun invoke(): MigrationStatusModel = repository.getMigrationStatus().let {
        MigrationStatusModel(it.migrationStatus, it.orderId, it.hasActiveCard == true)
    }
}
