/*
 * Converts the remote BioRegisterCapturedResponse DTO into the domain BioRegisterCaptured model,
 * and @file:JvmName keeps its Java class name.
 */
@file:JvmName("BioRegisterCapturedResponseKt")

package br.com.daldadex.sdk.auth_bio.data.remote.model.dto

import br.com.daldadex.sdk.auth_bio.domain.model.BioRegisterCaptured

public fun BioRegisterCapturedResponse.toBioRegister(): BioRegisterCaptured {
  val captured = this.captured
  val approvedMatch = this.approvedMatch
  val newAttempt = this.newAttempt
  val scanBlob = this.scanBlob
  val wasProcessed = this.wasProcessed
  val errorMessage = this.errorMessage
  // All six fields, including scanBlob and errorMessage, are copied unchanged by name.
  return BioRegisterCaptured(
    captured = captured,
    approvedMatch = approvedMatch,
    newAttempt = newAttempt,
    scanBlob = scanBlob,
    wasProcessed = wasProcessed,
    errorMessage = errorMessage,
  )
}
