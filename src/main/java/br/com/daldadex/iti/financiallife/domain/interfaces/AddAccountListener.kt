/*
 * Single no-argument callback that callers invoke to signal adding an account.
 */
package br.com.daldadex.iti.financiallife.domain.interfaces

interface AddAccountListener {
    fun onAddAccount()
}
