/*
 * Turns the domain preferences into a transfer object with the mapper and hands them to the
 * registration repository. The repository's result is returned unchanged.
 */
package br.com.daldadex.iti.communicationconsent.domain.usecase

import br.com.daldadex.iti.communicationconsent.domain.mapper.CommunicationPreferencesMapper
import br.com.daldadex.iti.communicationconsent.domain.repository.RegisterCommunicationPreferencesRepository
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess

class RegisterCommunicationPreferencesUseCaseImpl(
   private val registerCommunicationPreferencesRepository: RegisterCommunicationPreferencesRepository,
   private val communicationPreferencesMapper: CommunicationPreferencesMapper
) : RegisterCommunicationPreferencesUseCase {

   override suspend fun register(
      params: RegisterCommunicationPreferencesUseCase.Params
   ): ConsentResult<ConsentSuccess.CommunicationPreferenceRegistered> {
      // The mapper runs before any network work, so a failure inside toDto happens before the
      // repository is reached.
      val preferences = communicationPreferencesMapper.toDto(params.communicationPreferencesBO)
      // Errors and successes both come straight from the repository.
      return registerCommunicationPreferencesRepository.register(RegisterCommunicationPreferencesRepository.Params(preferences))
   }
}
