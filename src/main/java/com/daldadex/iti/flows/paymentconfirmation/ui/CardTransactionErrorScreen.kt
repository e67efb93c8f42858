package com.daldadex.iti.flows.paymentconfirmation.ui

import android.content.Context
import com.daldadex.ids.components.core.TemplateErrorModel
import com.daldadex.ids.components.template_error.R
import com.daldadex.iti.flows.paymentconfirmation.domain.CardTransactionErrorData

/**
 * Screen model para exibir erro de transação do cartão.
 * Utiliza o template de erro do IDS e aceita dados parametrizados para adequar o conteúdo ao contexto
 * onde é chamado.
 *
 * @param cardTransactionErrorData Dados da tela incluindo título, subtitle e texto do botão
 * @param context Contexto para acessar recursos
 * @param onDismissClickListener Callback para fechar a tela
 * @param onPrimaryButtonClickListener Callback para ação principal
 * @param onCancelClickListener Callback para ação secundária
 */
class CardTransactionErrorScreen(
    private val cardTransactionErrorData: CardTransactionErrorData,
    override val context: Context,
    override val onDismissClickListener: () -> Unit,
    override val onPrimaryButtonClickListener: () -> Unit,
    override val onCancelClickListener: (() -> Unit)? = null
) : TemplateErrorModel(
    context,
    onDismissClickListener,
    onPrimaryButtonClickListener,
    null,
    onCancelClickListener
) {

    /**
     * This returns a theme attribute for the hero illustration, not a layout resource id.
     */
    override val layoutRes: Int
        get() = R.attr.ids_illustration_hero_feedbackCardError_onLight

    /**
     * Getters are re-evaluated on every read, so each access resolves the title string again from
     * the current context.
     */
    override val tag: String
        get() = context.getString(cardTransactionErrorData.title)

    override val message: String
        get() = context.getString(cardTransactionErrorData.subtitle)

    /**
     * Passed on as a resource id, unresolved, unlike the title and subtitle, which are resolved to
     * strings above.
     */
    override val secondaryButtonTextRes: Int?
        get() = cardTransactionErrorData.btnLabel
}
