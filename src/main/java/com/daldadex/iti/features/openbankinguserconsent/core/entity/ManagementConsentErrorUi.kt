/*
 * Error state for the consent management lists, holding the server's message.
 */
package com.daldadex.iti.features.openbankinguserconsent.core.entity

import br.com.daldadex.iti.feature.data.remote.model.error.ServerErrorMessage

data class ManagementConsentErrorUi(
    val error: ServerErrorMessage
): ManagementConsentStateUi()
