/*
 * A warning card's title, description and icon, each optional.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.model

data class WarningCardVO(val title: String? = null, val description: String? = null, val icon: String? = null)
