/*
 * One callback reporting a clicked position as an integer index.
 */
package br.com.daldadex.iti.financiallife.domain.interfaces

interface FinancialLifeAdapterListeners {
    fun onPositionClicked(position: Int)
}
