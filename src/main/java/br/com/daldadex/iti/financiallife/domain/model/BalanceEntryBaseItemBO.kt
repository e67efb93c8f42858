/*
 * Open, empty base class that lets different balance entry types share one list type.
 */
package br.com.daldadex.iti.financiallife.domain.model

open class BalanceEntryBaseItemBO
