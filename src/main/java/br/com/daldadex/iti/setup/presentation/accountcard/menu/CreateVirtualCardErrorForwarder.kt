/*
 * Hands every error message from virtual card creation, unchanged, to the activity's
 * checkReturnCloseError.
 */
package br.com.daldadex.iti.setup.presentation.accountcard.menu

internal class CreateVirtualCardErrorForwarder(
    private val activity: MenuAccountCardActivity
) : (String) -> Unit {

    override fun invoke(msg: String) {
        activity.checkReturnCloseError(msg)
    }
}
