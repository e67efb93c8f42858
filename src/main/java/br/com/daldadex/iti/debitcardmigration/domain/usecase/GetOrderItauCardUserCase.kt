/*
 * Places the Itau card order through the repository and copies the response's title and status
 * into the parcelable MigrationOrderCardSuccessModel, which MigrationSuccessActivity reads from
 * its intent.
 */
package br.com.daldadex.iti.debitcardmigration.domain.usecase

import br.com.daldadex.iti.debitcardmigration.data.repository.DebitCardMigrationRepository
import br.com.daldadex.iti.debitcardmigration.domain.model.MigrationOrderCardSuccessModel

interface GetOrderItauCardUserCase {
    suspend operator fun invoke(): MigrationOrderCardSuccessModel
}

class GetOrderItauCardUserCaseImpl(
    private val repository: DebitCardMigrationRepository
) : GetOrderItauCardUserCase {

    /**
     * Any failure from the repository call reaches the caller unchanged.
     */
    override suspend fun invoke(): MigrationOrderCardSuccessModel = repository.migrateOrderItauCard().let {
        MigrationOrderCardSuccessModel(title = it.title, status = it.status)
    }
}
