/*
 * Pairs each person type with its one-letter identifier string.
 */
package com.daldadex.iti.features.payment.domain.model

enum class PersonType(val id: String) {
  PF_PERSON("F"),
  PJ_PERSON("J")
}
