package com.daldadex.iti.flows.paymentconfirmation.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.daldadex.iti.core.extensions.setButtonNameAccessibility
import com.daldadex.iti.core.extensions.setHeadingAcessibility
import com.daldadex.iti.core.extensions.setPressedSafeAction
import com.daldadex.iti.flows.paymentconfirmation.R

/**
 * View informativa sobre a impossibilidade de agendamento de pagamento com cartão.
 * Esta view representa uma mensagem informativa com botão de fechamento, título informativo e opção para realizar o pagamento.
 */
internal class CardScheduleNotAllowedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {
    /**
     * Lookups are lazy so they run only after init has inflated the layout; a lookup made before
     * inflation would cache null for the life of the view.
     */
    private val iconCloseButton by lazy { findViewById<TextView>(R.id.iconCardScheduleNotAllowedCloseButton) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tvCardScheduleNotAllowedTitle) }
    private val btnPayment by lazy { findViewById<Button>(R.id.btnCardScheduleNotAllowed) }

    init {
        // Must come before setupAccessibility, which is the first access to the lazy views and
        // needs the inflated children to exist.
        inflate(context, R.layout.view_card_schedule_not_allowed, this)
        setupAccessibility()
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
        // The close icon is typed as TextView here, so the layout only needs a TextView subclass
        // with this id.
        iconCloseButton.setPressedSafeAction { action() }
    }

    /**
     * Configura o clique do botão de pagamento.
     *
     * @param action Callback para executar quando o botão for clicado
     */

    fun setOnPaymentClick(action: () -> Unit) {
        btnPayment.setPressedSafeAction { action() }
    }

}
