/*
 * Home state holding the server error returned when the feature is disabled.
 */
package com.daldadex.iti.features.openbankinguserconsent.core.entity

import br.com.daldadex.iti.feature.data.remote.model.error.ServerErrorMessage

class StateFeatureDisabled<T>(
    val error: ServerErrorMessage
) : StateHome<T>()
