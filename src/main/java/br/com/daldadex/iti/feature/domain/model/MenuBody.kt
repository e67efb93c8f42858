/*
 * Pairs a default body string with a searchable variant.
 */
package br.com.daldadex.iti.feature.domain.model

data class MenuBody(val bodyDefault: String, val bodySearchable: String)
