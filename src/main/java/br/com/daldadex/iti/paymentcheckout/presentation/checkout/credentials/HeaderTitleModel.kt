/*
 * Immutable header state whose title is read only through getTitle.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.checkout.credentials

data class HeaderTitleModel(
    private val title: String = "",
    private val isLoading: Boolean = false
) {
    fun getTitle() = title

}
