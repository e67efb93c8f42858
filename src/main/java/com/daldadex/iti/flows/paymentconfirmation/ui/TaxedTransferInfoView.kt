package com.daldadex.iti.flows.paymentconfirmation.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import com.daldadex.iti.core.extensions.setButtonNameAccessibility
import com.daldadex.iti.core.extensions.setHeadingAcessibility
import com.daldadex.iti.core.extensions.setPressedSafeAction
import com.daldadex.iti.flows.paymentconfirmation.R
import com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods.analytics.PaymentMethodAnalytics

/**
 * View informativa sobre transferências com taxa.
 * Esta view representa uma mensagem com título e botão de fechamento.
 */
internal class TaxedTransferInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {
    /**
     * Typed as TextViewIcon, so the layout must declare that exact type under this id or the cast
     * fails on first access.
     */
    private val iconCloseButton by lazy { findViewById<TextViewIcon>(R.id.iconTaxedTransferCloseButton) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tvTaxedTransferTitle) }

    init {
        // Inflation has to precede setupAccessibility, whose lazy lookups would otherwise find
        // nothing.
        inflate(context, R.layout.view_taxed_transfer_info, this)
        setupAccessibility()
        // Runs once per constructed instance, including XML inflation, so the event tracks view
        // creation rather than each time it becomes visible.
        trackScreenView()
    }

    /**
     * Registra o evento de visualização da tela no analytics.
     */
    private fun trackScreenView() {
        PaymentMethodAnalytics.trackScreenView()
    }

    /**
     * Configura os labels de acessibilidade para os componentes da view.
     */
    private fun setupAccessibility() {
        tvTitle.setHeadingAcessibility()
        iconCloseButton.setButtonNameAccessibility()
    }

    /**
     * Configura o clique do botão de fechamento.
     *
     * @param action Callback para executar quando o botão for clicado
     */
    fun setOnCloseClick(action: () -> Unit) {
        iconCloseButton.setPressedSafeAction { action() }
    }
}
