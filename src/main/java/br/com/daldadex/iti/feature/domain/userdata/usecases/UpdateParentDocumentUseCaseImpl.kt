/*
 * Stores a responsible party's document number in the onboarding data. It loads the current data,
 * maps it to a DTO, sets responsible and saves through the update use case.
 */
package br.com.daldadex.iti.feature.domain.userdata.usecases

import br.com.daldadex.iti.feature.domain.model.ResponsibleDTO
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.GetOnboardUserDataUseCase
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.UpdateOnboardUserDataUseCase
import br.com.daldadex.iti.feature.domain.userdata.usecases.interfaces.UpdateParentDocumentUseCase

import io.reactivex.Single

internal class UpdateParentDocumentUseCaseImpl(
    private val getOnboardUserDataUseCase: GetOnboardUserDataUseCase,
    private val updateOnboardUserDataUseCase: UpdateOnboardUserDataUseCase,
) : UpdateParentDocumentUseCase {

    override fun updateParentDocument(documentNumber: String): Single<Unit> {
        return getOnboardUserDataUseCase.getOnboardUserData().flatMap { userDataBO ->
            val userOnboardDTO = UserOnboardDTO.UserOnboardMapper.map(userDataBO).apply {
                // A new ResponsibleDTO replaces any existing one; only documentNumber is set here,
                // and other fields take the constructor's defaults.
                responsible = ResponsibleDTO(documentNumber = documentNumber)
            }
            // Because this runs inside flatMap, nothing is saved until the returned Single is
            // subscribed.
            updateOnboardUserDataUseCase.updateOnboardUserData(userOnboardDTO)
        }
    }

}
