/*
 * Pairs an optional name with an optional value; both default to null.
 */
package br.com.daldadex.iti.mybusiness.data.model

data class DataKeyValueVO(
  val name: String? = null,
  val value: String? = null
)
