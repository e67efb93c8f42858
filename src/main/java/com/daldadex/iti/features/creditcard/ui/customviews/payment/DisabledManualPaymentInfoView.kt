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

class DisabledManualPaymentInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Ícone configurado como botão no componente de acessibilidade
     */
    private val iconArrow by lazy {
        findViewById<TextViewIcon>(R.id.iconDisabledManualPayment)
    }

    /**
     * TextView Configurada com um header para o usuário no componente de acessibilidade
     */
    private val title by lazy {
        findViewById<TextView>(R.id.titleDisabledManualPayment)
    }

    /**
     * Button ao qual o usuário clica para confirmar
     */
    private val btnConfirm by lazy {
        findViewById<Button>(R.id.btnConfirmDisabledManualPayment)
    }

    init {
        // Inflating first is required: configureAccessibility reads the lazy views, and each
        // lookup runs only once and keeps what it found, so calling it earlier would look up views
        // not yet attached.
        inflate(context, R.layout.view_disabled_manual_payment, this)
        configureAccessibility()
    }

    private fun configureAccessibility() {
        // The icon is announced as a button because it takes clicks through setOnCloseClick; the
        // title is announced as a header.
        iconArrow.isConfiguredAsButton()
        title.isConfiguredAsHeader()
    }

    /**
     * Define a ação para o click do [iconArrow]
     */
    fun setOnCloseClick(action: () -> Unit) {
        iconArrow.onSingleClick { action.invoke() }
    }

    /**
     * Define a ação para o click do botão de confirmação [btnConfirm]
     */
    fun setOnConfirmClick(action: () -> Unit) {
        btnConfirm.onSingleClick { action.invoke() }
    }

}
