package br.com.daldadex.iti.mybusinessmanage.data.model

/**
 * The date header above the timeline items of one day.
 */
data class StatementSaleHeaderVO(val paymentOccurrence: String?, val description: String? = null) : StatementSaleVO
