/*
 * Action that forwards a header back tap to the activity's normal back-press handling.
 */
package br.com.daldadex.iti.contratacao.presentation.features.orderdetails

internal class HeaderBackPressedAction(
    private val activity: HubOrderDetailsActivity
) : () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
