/*
 * Holds a per-instance enabled flag in memory that starts as true.
 */
package br.com.daldadex.iti.feature.data.local.repository.session.management

import br.com.daldadex.iti.feature.domain.repository.session.SessionManagement

internal class SessionManagementImpl: SessionManagement {

    override var enabled: Boolean = true
}
