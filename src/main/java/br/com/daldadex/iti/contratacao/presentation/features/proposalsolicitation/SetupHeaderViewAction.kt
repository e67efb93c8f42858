/*
 * Holds a header label, an enabled flag and a colour resource together with a callback. Invoking
 * the object runs only that callback.
 */
package br.com.daldadex.iti.contratacao.presentation.features.proposalsolicitation

internal class SetupHeaderViewAction(
    private val text: String,
    private val enabled: Boolean,
    private val colorRes: Int,
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        runAction()
    }

    fun runAction() {
        action()
    }
}
