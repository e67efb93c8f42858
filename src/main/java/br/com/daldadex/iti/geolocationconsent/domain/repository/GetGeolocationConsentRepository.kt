/*
 * Contract for reading the user's stored geolocation consent, returned as a ConsentResult rather
 * than thrown.
 */
package br.com.daldadex.iti.geolocationconsent.domain.repository

import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.consent.support.result.ConsentSuccess

interface GetGeolocationConsentRepository {
    suspend fun getConsent(): ConsentResult<ConsentSuccess.Consented>
}
