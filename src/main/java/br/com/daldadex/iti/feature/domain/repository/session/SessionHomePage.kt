/*
 * Declares the mutable session state of the consent home: the care sheet, the context and two
 * flags.
 */
package br.com.daldadex.iti.feature.domain.repository.session

import br.com.daldadex.iti.feature.domain.model.ConsentContext
import br.com.daldadex.iti.feature.domain.model.WeTakeCare

/** Session state of the consent home page. */
interface SessionHomePage {
    /**
     * The only nullable member of this state.
     */
    var weTakeCare: WeTakeCare?
    var consentContext: ConsentContext
    var isConsentAccepted: Boolean
    var isHomeEnabled: Boolean
}
