/*
 * Sets the chargeback pager's page size, and Paging's default first load is three pages.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.chargeback

internal const val PAGE_SIZE = 10
