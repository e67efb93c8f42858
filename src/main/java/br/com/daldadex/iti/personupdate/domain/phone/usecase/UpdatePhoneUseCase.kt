/*
 * Updates the person's phones by passing the phone list to the repository inside the repository's
 * own params type; the repository's result is returned unchanged.
 */
package br.com.daldadex.iti.personupdate.domain.phone.usecase

import br.com.daldadex.iti.personupdate.core.networkstatus.Success
import br.com.daldadex.iti.personupdate.core.networkstatus.UpdatePersonResult
import br.com.daldadex.iti.personupdate.data.models.PhoneListModel
import br.com.daldadex.iti.personupdate.data.phone.repository.UpdatePhoneRepository
import br.com.daldadex.iti.personupdate.data.phone.repository.UpdatePhoneRepositoryParams

/**
 * Carries the phone list handed on to the repository.
 */
data class UpdatePhoneParams(val phones: PhoneListModel)

class UpdatePhoneUseCase(private val repository: UpdatePhoneRepository) {
    suspend operator fun invoke(params: UpdatePhoneParams): UpdatePersonResult<Success.PersonUpdated> =
        repository.updatePhone(UpdatePhoneRepositoryParams(params.phones))
}
