package br.com.daldadex.iti.feature.data.local.repository.consentcontext

import br.com.daldadex.iti.feature.domain.model.ConsentContext
import br.com.daldadex.iti.feature.domain.repository.consent.ConsentContextDataSource
import br.com.daldadex.iti.feature.domain.repository.session.SessionCommon
import br.com.daldadex.iti.feature.domain.repository.session.SessionHomePage

/**
 * Keeps no state of its own: every get and set goes straight to the injected session objects,
 * which hold the values.
 */
class ConsentContextDataSourceImpl(
    private val sessionCommon: SessionCommon,
    private val sessionHomePage: SessionHomePage
): ConsentContextDataSource {

    override var consentContext: ConsentContext
        get() = sessionHomePage.getConsentContext()
        set(value) { sessionHomePage.setConsentContext(value) }

    override var contextId: String
        get() = sessionCommon.getContextId()
        set(value) { sessionCommon.setContextId(value) }
}
