/*
 * Flow kinds, each paired with the lowercase string held in type.
 */
package br.com.daldadex.iti.reinsertionaftersales.domain.model.enums

enum class FlowType(val type: String) {
  AGREEMENT("agreement"),
  PROMISE("promise")
}
