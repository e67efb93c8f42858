/*
 * Adapts a supplied click handler into a callback object; each invoke runs it once.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.actbottomsheet

private class CloseRunAction(private val handleClick: () -> Unit) : () -> Unit {
    fun runAction() {
        handleClick()
    }

    override fun invoke() {
        runAction()
    }
}
