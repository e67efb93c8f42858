/*
 * Maps the service toggle response to its domain model, turning a present key list into a mutable
 * list and leaving a missing one null.
 */
package br.com.daldadex.iti.salepix.data.mappers

import br.com.daldadex.iti.salepix.data.dtos.responses.ServiceToggleResponse
import br.com.daldadex.iti.salepix.domain.models.ServiceToggle

fun ServiceToggleResponse.toServiceToggle() = ServiceToggle(
    pixEnabled = pixEnabled,
    nextStep = nextStep,
    userPixKeys = userPixKeys?.toUserPixKeys()?.toMutableList()
)
