/*
 * The date header row of a statement timeline, with an optional description.
 */
package br.com.daldadex.iti.mybusiness.data.model

data class StatementSaleHeaderVO(val date: String?, val description: String? = null) : StatementSaleVO
