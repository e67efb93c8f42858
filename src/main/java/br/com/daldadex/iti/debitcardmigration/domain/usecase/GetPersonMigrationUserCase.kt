/*
 * Loads the person from the repository and builds an AddressModel from their preferred name and
 * one address converted by toVO.
 */
package br.com.daldadex.iti.debitcardmigration.domain.usecase

import br.com.daldadex.iti.debitcardmigration.data.repository.DebitCardMigrationRepository
import br.com.daldadex.iti.debitcardmigration.domain.model.AddressModel
import br.com.daldadex.iti.multiplecard.presentation.mapper.toVO

interface GetPersonMigrationUserCase {
    suspend operator fun invoke(): AddressModel
}

/** The person's main address, else the first one, as the card request screen picks it. */
class GetPersonMigrationUserCaseImpl(
    private val repository: DebitCardMigrationRepository
) : GetPersonMigrationUserCase {

    /**
     * find takes the first address flagged isMain; with none flagged, first() takes the list head,
     * and an empty address list throws NoSuchElementException to the caller.
     */
    override suspend fun invoke(): AddressModel = repository.getPerson().let { person ->
        AddressModel(
            preferredName = person.preferredName,
            principalAddress = (person.addresses.find { it.isMain } ?: person.addresses.first()).toVO()
        )
    }
}
