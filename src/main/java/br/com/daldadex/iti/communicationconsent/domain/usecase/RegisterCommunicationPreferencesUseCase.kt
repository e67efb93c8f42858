/*
 * Declares how to register a full set of communication preferences, given as a domain object.
 */
package br.com.daldadex.iti.communicationconsent.domain.usecase

import br.com.daldadex.iti.communicationconsent.data.CommunicationPreferencesBO
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess

/**
 * Register communications preferences on server
 */
interface RegisterCommunicationPreferencesUseCase {

   suspend fun register(params: Params): ConsentResult<ConsentSuccess.CommunicationPreferenceRegistered>

   /**
    * Wraps the domain preferences to be registered.
    */
   data class Params(val communicationPreferencesBO: CommunicationPreferencesBO)
}
