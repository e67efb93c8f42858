/*
 * Passes fraud-related error messages, unchanged, to the activity's checkReturnCloseError.
 */
package br.com.daldadex.iti.setup.presentation.accountcard.menu

internal class FraudErrorForwarder(
    private val activity: MenuAccountCardActivity
) : (String) -> Unit {

    override fun invoke(msg: String) {
        activity.checkReturnCloseError(msg)
    }
}
