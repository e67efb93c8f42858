/*
 * Passes error messages from the simulation call, unchanged, to the activity's
 * checkReturnCloseError.
 */
package br.com.daldadex.iti.setup.presentation.accountcard.menu

internal class SimulateCreateVirtualCardErrorForwarder(
    private val activity: MenuAccountCardActivity
) : (String) -> Unit {

    override fun invoke(msg: String) {
        activity.checkReturnCloseError(msg)
    }
}
