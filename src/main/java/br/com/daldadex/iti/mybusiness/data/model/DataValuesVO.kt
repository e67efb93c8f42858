/*
 * Carries merchant and order identifiers, which are nullable but default to emptyString() rather
 * than null.
 */
package br.com.daldadex.iti.mybusiness.data.model

import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString

data class DataValuesVO(
  val merchantId: String? = emptyString(),
  val orderId: String? = emptyString()
)
