/*
 * Maps the remote BioParamsResponse DTO into the domain BioParams model, and @file:JvmName fixes
 * the Java-visible class name as BioParamsResponseKt.
 */
@file:JvmName("BioParamsResponseKt")

package br.com.daldadex.sdk.auth_bio.data.remote.model.dto

import br.com.daldadex.sdk.auth_bio.domain.model.BioParams

public fun BioParamsResponse.toBioParams(): BioParams {
  val qtdTentativa = qtdAttempsCapture
  val qtdSegundosAtivos = qtdSecondsCapture
  val jsonCliente = jsonClient
  val xmlCliente = xmlClient
  val dadosTab = this.dataTab
  val tokenCertisign = this.tokenCertisign
  val fornecedor = this.fornecedor
  val facetecParams = this.facetecParams
  // All eight values pass by name without conversion or defaulting, so BioParams receives exactly
  // what the response held.
  return BioParams(
    qtdAttempsCapture = qtdTentativa,
    qtdSecondsCapture = qtdSegundosAtivos,
    jsonClient = jsonCliente,
    xmlClient = xmlCliente,
    dataTab = dadosTab,
    tokenCertisign = tokenCertisign,
    fornecedor = fornecedor,
    facetecParams = facetecParams,
  )
}
