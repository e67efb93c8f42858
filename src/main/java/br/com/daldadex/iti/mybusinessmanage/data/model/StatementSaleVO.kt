package br.com.daldadex.iti.mybusinessmanage.data.model

/**
 * One row of a statement timeline: a date header or a sale/charge item.
 */
sealed interface StatementSaleVO
