/*
 * Backs the consent data source with two session objects: the consent context is read and written
 * on the home page session, while the context id goes through the common session's getter and
 * setter.
 */
package br.com.daldadex.iti.feature.data.local.repository.consentcontext

import br.com.daldadex.iti.feature.domain.model.ConsentContext
import br.com.daldadex.iti.feature.domain.repository.consent.ConsentContextDataSource
import br.com.daldadex.iti.feature.domain.repository.session.SessionCommon
import br.com.daldadex.iti.feature.domain.repository.session.SessionHomePage

class ConsentContextDataSourceImpl(
    private val sessionCommon: SessionCommon,
    private val sessionHomePage: SessionHomePage
): ConsentContextDataSource {

    override fun getConsentContext(): ConsentContext = sessionHomePage.consentContext

    override fun setConsentContext(consentContext: ConsentContext) {
        sessionHomePage.consentContext = consentContext
    }

    override fun getContextId(): String = sessionCommon.getContextId()

    /**
     * Setting the id leaves the stored consent context unchanged.
     */
    override fun setContextId(id: String) {
        sessionCommon.setContextId(id)
    }
}
