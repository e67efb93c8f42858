/*
 * Turns the domain preferences into a transfer object with the mapper and passes them to the
 * update repository. The repository's result is returned unchanged.
 */
package br.com.daldadex.iti.communicationconsent.domain.usecase

import br.com.daldadex.iti.communicationconsent.domain.mapper.CommunicationPreferencesMapper
import br.com.daldadex.iti.communicationconsent.domain.repository.UpdateCommunicationPreferencesRepository
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess

class UpdateCommunicationPreferencesUseCaseImpl(
   private val updateCommunicationPreferencesRepository: UpdateCommunicationPreferencesRepository,
   private val communicationPreferencesMapper: CommunicationPreferencesMapper
) : UpdateCommunicationPreferencesUseCase {

   override suspend fun update(
      params: UpdateCommunicationPreferencesUseCase.Params
   ): ConsentResult<ConsentSuccess.CommunicationPreferenceUpdated> {
      // The conversion runs first, so the repository always receives the mapped form.
      val preferences = communicationPreferencesMapper.toDto(params.communicationPreferencesBO)
      // Errors and successes both come straight from the repository.
      return updateCommunicationPreferencesRepository.update(UpdateCommunicationPreferencesRepository.Params(preferences))
   }
}
