/*
 * Declares synchronous setters and getters for a context id and a ConsentContext; both getters
 * return non-null values.
 */
package br.com.daldadex.iti.feature.domain.repository.consent

import br.com.daldadex.iti.feature.domain.model.ConsentContext

interface ConsentContextDataSource {
     fun setContextId(id: String)
     fun getContextId(): String
     fun getConsentContext(): ConsentContext
     fun setConsentContext( consentContext: ConsentContext)
}
