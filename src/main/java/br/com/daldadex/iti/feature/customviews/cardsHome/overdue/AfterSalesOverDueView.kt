/*
 * Shows an overdue-payment card: the constructor inflates the layout into this view, and bind then
 * fills the title, amount, pay button label and click handlers from a Model. Views are found
 * lazily, so each lookup runs on first use, after inflation. Within bind, updateContentDescription
 * runs last because it reads the text that bindTitle and bindValue have just set.
 */
package br.com.daldadex.iti.feature.customviews.cardsHome.overdue

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.feature.data.model.enum_.OverduePaymentType
import br.com.daldadex.iti.feature.ui.contractmanagement.vo.CardContractOverDueVO
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatAmount

class AfterSalesOverDueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {

    companion object

    /**
     * Holds the card data and two optional callbacks; a null callback turns that tap into a no-op.
     */
    data class Model(
        val data: CardContractOverDueVO,
        val onPayOverDueClick: (() -> Unit)?,
        val onOpenHelpClick: (() -> Unit)?
    )

    /**
     * Looked up on first access, which happens only inside bind, after init has inflated the
     * layout.
     */
    private val valueContentGroup: ConstraintLayout by lazy {
        findViewById(R.id.valueContentGroup)
    }
    private val overdueInstallments: TextView by lazy {
        findViewById(R.id.overdueInstallments)
    }
    private val overdueValue: TextView by lazy {
        findViewById(R.id.overdueValue)
    }
    private val overDueButton: Button by lazy {
        findViewById(R.id.overDueButton)
    }
    private val containerIcon: View by lazy {
        findViewById(R.id.container_icon)
    }

    init {
        // Passing this as root with attachToRoot true adds the inflated views as children, so the
        // lazy findViewById calls can find them.
        LayoutInflater.from(context).inflate(R.layout.after_sales_view_home_overdue, this, true)
    }

    fun bind(model: Model) {
        bindTitle(model)
        bindValue(model)
        bindPayButton(model)
        bindHelpClick(model)
        // Must stay last, since it copies the title and amount text already set above.
        updateContentDescription()
    }

    private fun bindHelpClick(model: Model) = containerIcon.run {
        // A listener is always installed, so the view becomes clickable even when onOpenHelpClick
        // is null.
        setOnClickListener { model.onOpenHelpClick?.invoke() }
    }

    private fun bindPayButton(model: Model) = overDueButton.run {
        // Quantity selects the singular or plural label of the pay button
        val quantity = when (model.data.overdueType) {
            // 1 selects the singular form and 2 the plural form in locales such as English.
            OverduePaymentType.SINGLE -> 1
            OverduePaymentType.MULTIPLE -> 2
        }
        text = context.resources.getQuantityString(R.plurals.after_sales_pay_overdue_slip, quantity)
        setOnClickListener { model.onPayOverDueClick?.invoke() }
    }

    private fun bindTitle(model: Model) {
        overdueInstallments.text = when (model.data.overdueType) {
            // For example, numberInstallments 3 and totalInstallments 10 are passed as the strings
            // "3" and "10" into the format resource.
            OverduePaymentType.SINGLE -> context.getString(
                R.string.after_sales_card_installments,
                model.data.numberInstallments.toString(),
                model.data.totalInstallments.toString()
            )
            OverduePaymentType.MULTIPLE -> context.getString(R.string.after_sales_multiples_overdue_title)
        }
    }

    private fun bindValue(model: Model) {
        overdueValue.text = model.data.totalOverDue.formatAmount()
    }

    private fun updateContentDescription() {
        // Joins the title and amount with a comma so a screen reader announces both as one
        // element.
        valueContentGroup.contentDescription =
            "${overdueInstallments.text}, ${overdueValue.text}"

        overDueButton.applyAccessibility()
    }
}
