/*
 * Fetches preferences from the repository and, on success, converts the transfer object into a
 * domain CommunicationPreferencesBO through the mapper. Errors from the repository pass through
 * unchanged.
 */
package br.com.daldadex.iti.communicationconsent.domain.usecase

import br.com.daldadex.iti.communicationconsent.data.CommunicationPreferencesBO
import br.com.daldadex.iti.communicationconsent.domain.mapper.CommunicationPreferencesMapper
import br.com.daldadex.iti.communicationconsent.domain.repository.GetCommunicationPreferencesRepository
import br.com.daldadex.iti.consent.support.result.ConsentResult

class GetCommunicationPreferencesUseCaseImpl(
   private val getCommunicationPreferencesRepository: GetCommunicationPreferencesRepository,
   private val communicationPreferencesMapper: CommunicationPreferencesMapper
) : GetCommunicationPreferencesUseCase {

   override suspend fun getPreferences(): ConsentResult<CommunicationPreferencesBO> {
      // This when has no else branch, so it compiles only while Complete and Error cover every
      // ConsentResult. The Error instance is returned as is, since it fits the return type.
      return when (val preferencesResult = getCommunicationPreferencesRepository.getPreferences()) {
         is ConsentResult.Complete -> {
            val domainPreferences = communicationPreferencesMapper.fromDto(preferencesResult.data)
            ConsentResult.Complete(domainPreferences)
         }
         is ConsentResult.Error -> preferencesResult
      }
   }
}
