/*
 * Converts a status response into the domain BioStatus by copying only clientAllowed, unchanged.
 */
@file:JvmName("BioStatusResponseKt")

package br.com.daldadex.sdk.auth_bio.data.remote.model.dto

import br.com.daldadex.sdk.auth_bio.domain.model.BioStatus

/**
 * Converte [BioStatusResponse] em [BioStatus]
 *
 * @see BioStatus
 */
public fun BioStatusResponse.toBioStatus(): BioStatus {
  val status = BioStatus(
    clientAllowed = this.clientAllowed,
  )
  return status
}
