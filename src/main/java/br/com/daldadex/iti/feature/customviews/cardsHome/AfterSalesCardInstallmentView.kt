package br.com.daldadex.iti.feature.customviews.cardsHome

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.feature.customviews.utils.ViewState
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.CardInstallmentVO
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.configureAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.convertDateFormat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency

/**
 * Card do item "Próxima parcela a pagar do produto" da Home Pós-Venda
 */
class AfterSalesCardInstallmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : CardView(context, attrs, defStyleAttrs) {

    // region fields
    private val contractInstallments by lazy { findViewById<TextView>(R.id.contractInstallments) }
    private val contractValue by lazy { findViewById<TextView>(R.id.contractValue) }
    private val contractDueDate by lazy { findViewById<TextView>(R.id.contractDueDate) }
    private val slipDescription by lazy { findViewById<TextView>(R.id.slipDescription) }
    private val slipButton by lazy { findViewById<Button>(R.id.slipButton) }
    private val slipUnavailableRoot by lazy { findViewById<ConstraintLayout>(R.id.slipUnavailableRoot) }
    private val layoutLoanInstallmentsAndValue by lazy { findViewById<ConstraintLayout>(R.id.group_loan_installments_and_value) }
    private val layoutLoanDueDate by lazy { findViewById<ConstraintLayout>(R.id.group_loan_due_date) }
    private val defaultViewLayout by lazy { findViewById<ConstraintLayout>(R.id.defaultViewLayout) }
    private val viewCardHomeInstallmentShimmerLayout by lazy { findViewById<ConstraintLayout>(R.id.viewCardHomeInstallmentShimmerLayout) }
    // endregion

    init {
        // With attachToRoot true, the layout's views become children of this card. This must run
        // before the lazy findViewById lookups are first used.
        LayoutInflater.from(context)
            .inflate(R.layout.after_sales_view_card_home_installment, this, true)

        configureCard()
    }

    /**
     * Configora as propriedades do Cardview
     */
    private fun configureCard() {
        radius = context.resources.getDimension(R.dimen.after_sales_size_16)
        elevation = context.resources.getDimension(R.dimen.card_elevation)
        layoutParams = FrameLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The card itself is left out of accessibility. The grouped layouts carry the spoken
        // descriptions instead.
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    private fun updateContentDescriptions() {
        slipButton.configureAccessibility()
        layoutLoanInstallmentsAndValue.contentDescription =
            "${contractInstallments.text}, ${contractValue.text}"
        layoutLoanDueDate.contentDescription = contractDueDate.text
    }

    /**
     * Vincula o model ao card
     * @param model representa o model do card
     */
    fun bindModel(model: Model) {
        // GONE hides this card. LOADING and VISIBLE make the card visible again and switch the
        // inner layouts.
        when (model.viewState) {
            ViewState.LOADING -> {
                visibility = View.VISIBLE
                showLoading()
            }
            ViewState.VISIBLE -> {
                visibility = View.VISIBLE
                showContent(model)
            }
            ViewState.GONE -> visibility = View.GONE
            else -> Unit
        }
    }

    /**
     * Exibe o esquema em modo loading
     */
    private fun showLoading() {
        viewCardHomeInstallmentShimmerLayout.visibility = View.VISIBLE
        defaultViewLayout.visibility = View.GONE
    }

    /**
     * Exibe o conteudo da view
     * @param model representa as informações a serem exibidas na card
     */
    private fun showContent(model: Model) {
        // The shimmer and the content layout are swapped so that only one of them is visible.
        viewCardHomeInstallmentShimmerLayout.visibility = View.GONE
        defaultViewLayout.visibility = View.VISIBLE
        bindInstallments(model)
        bindValue(model)
        bindDueDate(model)
        bindSlipVisibility(model)
        bindSlipAvailability(model)
        applyButtonStyle(model)
        // This must run after the bind steps, because the descriptions are built from the text
        // just written into the TextViews.
        updateContentDescriptions()
    }

    /**
     * Define o click e o estilo do botão
     * @param model representa o model com o listener do click e data com hasOverdueInstallments
     */
    private fun applyButtonStyle(model: Model) {
        slipButton.apply {
            // The listener is set again on every bind so that it uses this model. Clicking does
            // nothing when onPaySlipClick is null.
            setOnClickListener { handleSlipButtonClick(model, it) }
            // With no data or no flag, the card counts as not overdue and gets the default style.
            if (model.data?.hasOverdueInstallments != true) {
                background = ContextCompat.getDrawable(
                    context,
                    R.drawable.after_sales_selector_simulation_button_background
                )
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.after_sales_selector_button_text
                    )
                )
            } else {
                background = ContextCompat.getDrawable(
                    context,
                    R.drawable.selector_iti_b_sec_background
                )
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.after_sales_selector_button_black_text
                    )
                )
            }
        }
    }

    /**
     * Define o click do botão
     * @param model representa o model com o listener
     * @param view representa a View clicada
     */
    private fun handleSlipButtonClick(model: Model, view: View) {
        model.onPaySlipClick?.invoke()
    }

    /**
     * Define o texto da TextView responsável pelo disponibilidade do boleto
     * @param model representa o model do card
     */
    private fun bindSlipAvailability(model: Model) {
        val quantityDays = model.data?.bankSlipAvailableDays
        slipDescription.text = quantityDays?.let {
            // The first "it" picks the plural form and the second fills the number into it. For
            // example, 1 and 3 take different forms. When the day count is null, the
            // unavailability text is used.
            context.resources.getQuantityString(
                R.plurals.after_sales_slip_availability,
                it,
                it
            )
        } ?: context.getString(R.string.after_sales_slip_unavailability)
    }

    /**
     * Define o a visibilidade da mensagem ou do botão de acordo com a disponibilidade do boleto
     * @param model representa o model do card
     */
    private fun bindSlipVisibility(model: Model) {
        // A null flag counts as no slip. The button and the unavailability message are never both
        // shown.
        if (model.data?.hasBankSlip == true) {
            slipUnavailableRoot.visibility = View.GONE
            slipButton.visibility = View.VISIBLE
        } else {
            slipButton.visibility = View.GONE
            slipUnavailableRoot.visibility = View.VISIBLE
        }
    }

    /**
     * Define o valor da data de vencimento do dataProximo pagamento
     * @param model representa o model do card
     */
    private fun bindDueDate(model: Model) {
        // This turns "yyyy-MM-dd" into the day, the month name and the year, joined by a literal
        // "de". It is null when data or dueDate is null, and that null is still passed to the
        // format string.
        val regionalizedDate = model.data?.dueDate?.convertDateFormat(
            "yyyy-MM-dd",
            "dd 'de' MMMM 'de' yyyy"
        )
        contractDueDate.text =
            context.getString(R.string.after_sales_card_date, regionalizedDate)
    }

    /**
     * Define o valor formatado da parcela
     * @param model representa o model do card
     */
    private fun bindValue(model: Model) {
        contractValue.text = model.data?.value?.formatCurrency()
    }

    /**
     * Define o número e total de parcelas
     * @param model representa o model do card
     */
    private fun bindInstallments(model: Model) {
        // With no data, the safe calls give null, and toString() on null gives the text "null",
        // which is then put into the string.
        contractInstallments.text = context.getString(
            R.string.after_sales_card_installments,
            model.data?.installmentNumber.toString(),
            model.data?.totalInstallmentsNumber.toString()
        )
    }

    /**
     * Representa as propriedades/dados do card necessários para o card ser exibido
     * @param viewState representa o estado do card
     * @param data representa as informações a serem exibidas no card
     */
    class Model(
        val viewState: ViewState,
        val data: CardInstallmentVO? = null,
        val onPaySlipClick: (() -> Unit)? = null
    )
}
