package br.com.daldadex.iti.salelink.ui.customviews.labels

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import br.com.daldadex.iti.salelink.R
import br.com.daldadex.iti.salelink.domain.models.LinkRule
import br.com.daldadex.iti.salelink.extensions.MoneyInputLayoutValueScreenProperty
import br.com.daldadex.iti.salelink.extensions.bindMoneyInputLayout
import br.com.daldadex.iti.salelink.extensions.showErrorMessage
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import com.elrerix.itibutton.ItiButton
import com.elrerix.itimoneyinputlayout.ItiMoneyInputLayout

/**
 * A value screen's body: the money input within its limits, the link's available limit with its
 * "know more", and the next button, which hands the typed value on as text ("12.5") when it is
 * within the limits and shows the error message otherwise.
 */
class SaleLinkValue @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val moneyInput: ItiMoneyInputLayout
    private val tvAvailableLimit: TextView
    private val tvKnowMore: TextView
    private val btnNext: ItiButton
    private var errorMessage: String = ""

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_sale_link_value, this)
        moneyInput = findViewById(R.id.moneyInput)
        tvAvailableLimit = findViewById(R.id.tvAvailableLimit)
        tvKnowMore = findViewById(R.id.tvKnowMore)
        btnNext = findViewById(R.id.btnNext)
    }

    fun setupEdtValue(property: MoneyInputLayoutValueScreenProperty) {
        moneyInput.bindMoneyInputLayout(property)
        errorMessage = context.getString(R.string.sale_link_value_limits_error, property.minValue, property.maxValue)
    }

    fun setValue(value: Double) {
        moneyInput.setValue(value)
    }

    fun setErrorMessage(message: String) {
        errorMessage = message
    }

    /** Shows the rule's label and limit; without a rule the line stays hidden. */
    fun setupAvailableLimit(linkRule: LinkRule?) {
        if (linkRule == null) {
            tvAvailableLimit.hide()
            return
        }
        tvAvailableLimit.text = context.getString(
            R.string.sale_link_value_available_limit,
            linkRule.label.orEmpty(),
            linkRule.amount
        )
        tvAvailableLimit.show()
    }

    fun setKnowMoreClickAction(action: () -> Unit) {
        tvKnowMore.setOnClickListener { action() }
    }

    fun setNextPageButtonClickAction(action: (String) -> Unit) {
        btnNext.setOnClickListener {
            val value = moneyInput.getValue() ?: 0.0
            if (value < moneyInput.minValue || value > moneyInput.maxValue) {
                moneyInput.showErrorMessage(errorMessage)
            } else {
                action(value.toString())
            }
        }
    }
}
