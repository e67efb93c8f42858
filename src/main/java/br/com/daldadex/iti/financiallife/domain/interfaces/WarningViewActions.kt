/*
 * One callback reporting whether a warning view is now expanded or collapsed.
 */
package br.com.daldadex.iti.financiallife.domain.interfaces

interface WarningViewActions {
    fun onWarningToggled(expanded: Boolean)
}
