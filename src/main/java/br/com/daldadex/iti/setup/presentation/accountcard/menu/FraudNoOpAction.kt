package br.com.daldadex.iti.setup.presentation.accountcard.menu

/**
 * A single shared object is enough, since this callback holds no state.
 */
internal object FraudNoOpAction : () -> Unit {

    override fun invoke() {
        // Intentionally no-op for fraud action callback.
    }
}
