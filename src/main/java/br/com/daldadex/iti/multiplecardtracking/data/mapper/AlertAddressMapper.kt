/*
 * Copies the title and icon of an alert-address response into its domain object, with no defaults
 * applied.
 */
package br.com.daldadex.iti.multiplecardtracking.data.mapper

import br.com.daldadex.iti.multiplecardtracking.data.response.AlertAddressResponse
import br.com.daldadex.iti.multiplecardtracking.domain.entity.AlertAddressBO

fun AlertAddressResponse.toAlertAddressBO() = AlertAddressBO(
    title = title,
    icon = icon
)
