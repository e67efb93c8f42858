/*
 * A key and its value for a two-column row, both optional.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.model

data class KeyValueTwoColumnsVO(val key: String? = null, val value: String? = null)
