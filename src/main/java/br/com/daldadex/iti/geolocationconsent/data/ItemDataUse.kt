/*
 * Immutable value holding an identifier, title, description and an active flag.
 */
package br.com.daldadex.iti.geolocationconsent.data

data class ItemDataUse(
  val id: String,
  val title: String,
  val description: String,
  val isActive: Boolean
)
