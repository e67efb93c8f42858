/*
 * Reads the WhatsApp preference from its repository and builds one CommunicationPreferenceBO from
 * it, with isActive taken from preferenceValue. On failure, a new ConsentResult.Error wraps the
 * same exception.
 */
package br.com.daldadex.iti.communicationconsent.domain.usecase

import br.com.daldadex.iti.communicationconsent.data.CommunicationPreferenceBO
import br.com.daldadex.iti.communicationconsent.domain.repository.GetWhatsappCommunicationPreferenceRepository
import br.com.daldadex.iti.consent.support.result.ConsentResult
import java.util.Locale

/**
 * Internal, so it is visible only inside this module; callers outside reach it through the
 * interface.
 */
internal class GetWhatsappCommunicationPreferenceUseCaseImpl(
   private val getWhatsappPreferenceRepository: GetWhatsappCommunicationPreferenceRepository
) : GetWhatsappCommunicationPreferenceUseCase {

   override suspend fun getPreference(): ConsentResult<CommunicationPreferenceBO> =
      when (val preferenceResult = getWhatsappPreferenceRepository.getPreference()) {
         is ConsentResult.Complete -> {
            // Because the default locale is used, a device set to Turkish turns "i" into "İ", so
            // the id can differ between devices.
            val data = preferenceResult.data
            // id is preferenceName uppercased in the default locale, while title keeps it as
            // received. For example, "whatsapp" gives id "WHATSAPP" and title "whatsapp".
            ConsentResult.Complete(
               CommunicationPreferenceBO(
                  id = data.preferenceName.uppercase(Locale.getDefault()),
                  title = data.preferenceName,
                  isActive = data.preferenceValue
               )
            )
         }
         is ConsentResult.Error -> ConsentResult.Error(preferenceResult.exception)
      }
}
