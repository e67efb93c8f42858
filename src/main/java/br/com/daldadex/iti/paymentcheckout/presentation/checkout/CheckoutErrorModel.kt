package br.com.daldadex.iti.paymentcheckout.presentation.checkout

import androidx.annotation.DrawableRes
import br.com.daldadex.iti.paymentcheckout.core.RawOrResourceString
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors.CheckoutErrorScreenFactory

/**
 * Essa é a classe responsável por customizar os erros.
 *
 * @param type indica qual dos vários tipos de erros deve ser utilizado
 * @param titleText texto que será mostrado como título do erro
 * @param subtitleText subtítulo do erro
 * @param drawable ícone do erro
 * @param primaryButtonText texto do botão principal (ação do fluxo principal)
 * @param primaryButtonIcon ícone do botão principal
 * @param secondaryButtonText texto do botão secundário
 * @param shouldDismissOnEvent Define o comportamento de como dismissar para os eventos
 */
data class CheckoutErrorModel(
    val type: CheckoutErrorScreenFactory.CheckoutErrorType,
    val titleText: RawOrResourceString,
    val subtitleText: RawOrResourceString,
    @DrawableRes val drawable: Int,
    val primaryButtonText: RawOrResourceString? = null,
    @DrawableRes val primaryButtonIcon: Int? = null,
    val secondaryButtonText: RawOrResourceString? = null,
    @DrawableRes val secondaryButtonIcon: Int? = null,
    val notification: String = "",
    @DrawableRes val notificationIcon: Int? = null,
    val shouldDismissOnEvent: Boolean = false
) {
    var listener: CheckoutErrorModelListener = object : CheckoutErrorModelListener {
        override fun closeHandler(): (() -> Unit)? = null

        override fun primaryHandler(): (() -> Unit)? = null

        override fun secondaryHandler(): (() -> Unit)? = null

        override fun dismissHandler(): () -> Unit = {}
    }

    interface CheckoutErrorModelListener {
        fun closeHandler(): (() -> Unit)?
        fun primaryHandler(): (() -> Unit)?
        fun secondaryHandler(): (() -> Unit)?
        fun dismissHandler(): () -> Unit
    }
}
