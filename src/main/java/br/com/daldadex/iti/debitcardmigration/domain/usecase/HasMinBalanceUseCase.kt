/*
 * Checks whether the balance reaches the minimum; isMigration is passed on to the repository, and
 * a null answer counts as false.
 */
package br.com.daldadex.iti.debitcardmigration.domain.usecase

import br.com.daldadex.iti.debitcardmigration.data.repository.DebitCardMigrationRepository

class HasMinBalanceUseCase(private val repository: DebitCardMigrationRepository) {

    suspend fun execute(isMigration: Boolean): Boolean =
        repository.fetchMinBalance(isMigration).hasMinBalance == true
}
