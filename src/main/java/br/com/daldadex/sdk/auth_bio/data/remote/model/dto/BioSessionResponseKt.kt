/*
 * Converts a session response into the domain BioSession by carrying its token across unchanged.
 */
@file:JvmName("BioSessionResponseKt")

package br.com.daldadex.sdk.auth_bio.data.remote.model.dto

import br.com.daldadex.sdk.auth_bio.domain.model.BioSession

/**
 * Converte [BioSessionResponse] em [BioSession]
 *
 * @see BioSession
 */
public fun BioSessionResponse.toBioSession(): BioSession {
  val token = this.token
  return BioSession(
    token = token,
  )
}
