/*
 * Balance list item subtype that carries only a private name.
 */
package br.com.daldadex.iti.financiallife.domain.model

data class BalanceEntryEmptyItemBO(private val name: String)
    : BalanceEntryBaseItemBO()
