package com.daldadex.iti.features.creditcard.ui.customviews.payment

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import com.daldadex.iti.core.extensions.isConfiguredAsButton
import com.daldadex.iti.core.extensions.isConfiguredAsHeader
import com.daldadex.iti.core.extensions.onSingleClick
import com.daldadex.iti.features.creditcard.R

class ChoiceValuePaymentInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Ícone configurado como botão no componente de acessibilidade
     */
    private val iconChoiceValuePaymentButton by lazy {
        // Looked up on first access, which is after init has attached the layout; the same
        // instance is then reused.
        findViewById<TextViewIcon>(R.id.iconChoiceValuePayment)
    }

    /**
     * TextView Configurada com um header para o usuário no componente de acessibilidade
     */
    private val tvChoiceValuePaymentTitle by lazy {
        findViewById<TextView>(R.id.titleChoiceValuePayment)
    }

    /**
     * Button ao qual o usuário clica para confirmar
     */
    private val btnChoiceValuePaymentConfirm by lazy {
        findViewById<Button>(R.id.btnConfirmChoiceValuePayment)
    }

    init {
        // Must come before configureAccessibility, which reads the lazy views; each lookup runs
        // once and keeps its result, so reading them before the layout is attached would find no
        // view.
        inflate(context, R.layout.view_choice_value_payment, this)
        configureAccessibility()
    }

    private fun configureAccessibility() {
        iconChoiceValuePaymentButton.isConfiguredAsButton()
        tvChoiceValuePaymentTitle.isConfiguredAsHeader()
    }

    /**
     * Define a ação para o click do [iconChoiceValuePaymentButton]
     */
    fun setOnCloseClick(action: () -> Unit) {
        // The icon is the one marked as a button for accessibility in init.
        iconChoiceValuePaymentButton.onSingleClick { action.invoke() }
    }

    /**
     * Define a ação para o click do botão de confirmação [btnChoiceValuePaymentConfirm]
     */
    fun setOnConfirmClick(action: () -> Unit) {
        btnChoiceValuePaymentConfirm.onSingleClick { action.invoke() }
    }
}
