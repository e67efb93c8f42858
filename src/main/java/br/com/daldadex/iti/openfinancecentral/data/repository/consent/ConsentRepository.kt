/*
 * Declares the suspending contract for loading the consent list.
 */
package br.com.daldadex.iti.openfinancecentral.data.repository.consent

import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.consent.ConsentsBO

interface ConsentRepository {

    suspend fun fetchConsents(): ConsentsBO
}
