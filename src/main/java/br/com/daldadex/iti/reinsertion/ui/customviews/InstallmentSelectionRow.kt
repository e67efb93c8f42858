/*
 * Shows a stepper for choosing one installment option from a list and reports the chosen list
 * index to a single listener. setData passes the list bounds to the PlusMinusButton and registers
 * a position callback. Each position change then updates the quantity text, the accessibility
 * labels and the button text before notifying the listener. The listener must be set before
 * setData to receive the initial index 0.
 */
package br.com.daldadex.iti.reinsertion.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import br.com.daldadex.iti.reinsertion.R

import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatted
import br.com.daldadex.iti.sdk.itiktxcore.extensions.str

import com.elrerix.core.extensions.dimen

class InstallmentSelectionRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Both lazy lookups resolve on first use, which must come after the layout is inflated in
     * init.
     */
    private val quantityTextView: TextView by lazy { findViewById(R.id.quantity_description_text_view) }
    private val plusMinusButton: PlusMinusButton by lazy { findViewById(R.id.plus_minus_button_installments) }

    /**
     * Holds one callback only; a later setOnSelectionChange replaces it, and while it is null
     * notifications are skipped.
     */
    private var selectionChangeListener: ((Int) -> Unit)? = null

    init {
        // Inflation must run before applyButtonSizes, because that reaches plusMinusButton, whose
        // lookup needs the inflated children.
        View.inflate(context, R.layout.view_installment_selection_row, this)
        this.applyButtonSizes()
    }

    /**
     * Gives the image and text icons inside both the minus and plus circles the same square size,
     * converted to whole pixels with toInt.
     */
    private fun applyButtonSizes() {
        val size = this.dimen(R.dimen.btn_plus_minus_size).toInt()
        this.setIconSize(plusMinusButton, R.id.circle_view_icon_minus, R.id.image_view_circle_icon, size)
        this.setIconSize(plusMinusButton, R.id.circle_view_icon_minus, R.id.text_view_icon, size)

        this.setIconSize(plusMinusButton, R.id.circle_view_icon_plus, R.id.image_view_circle_icon, size)
        this.setIconSize(plusMinusButton, R.id.circle_view_icon_plus, R.id.text_view_icon, size)
    }

    private fun setIconSize(button: PlusMinusButton,
                            circleId: Int,
                            iconId: Int,
                            size: Int) {
        // Each lookup goes to the circle first and then to its icon, since both circles hold
        // children with the same icon ids.
        button.findViewById<View>(circleId).findViewById<View>(iconId).layoutParams.height = size
        button.findViewById<View>(circleId).findViewById<View>(iconId).layoutParams.width = size
    }

    fun setData(model: DataModel) {
        this.configureInstallments(model)

        // The initial notification reports index 0, but it does not refresh the displayed
        // installment.
        if (model.installments.isNotEmpty())
            selectionChangeListener?.invoke(0)
    }

    private fun configureInstallments(model: DataModel) {
        // first() throws on an empty list, so this needs at least one installment; this initial
        // label is the bare number, not the formatted string.
        plusMinusButton.setQuantityAccessibility(model.installments.first().installmentNumber.toString())

        // The callback value indexes model.installments; the model is captured, so each setData
        // call registers a callback bound to its own list.
        plusMinusButton.setOnPositionChange {
            displayInstallment(model.installments[it])
            selectionChangeListener?.invoke(it)
        }

        // Positions map to list indices: three installments give 0..2 with isUniquePosition false,
        // and one gives maxPosition 0 with isUniquePosition true.
        plusMinusButton.setModel(
                PlusMinusButton.DataModel(
                        minPosition = 0,
                        maxPosition = model.installments.lastIndex,
                        initialPosition = 0,
                        isUniquePosition = model.installments.lastIndex == 0
                )
        )
    }

    fun setOnSelectionChange(onSelectionChange: (Int) -> Unit) {
        this.selectionChangeListener = onSelectionChange
    }

    private fun displayInstallment(model: InstallmentModel) {
        announceQuantity(model.installmentNumber, model.installmentValue)
        updateQuantityAccessibility(model.installmentNumber)
        setPlusMinusPosition(model.installmentNumber)
    }

    private fun announceQuantity(quantity: Int, description: String) {
        val quantityContent = this.str(R.string.installment_selection_row_quantity,
                                                           quantity,
                                                           description.formatted())

        quantityTextView.text = quantityContent

        announceForAccessibility(this.str(
                R.string.installment_selection_row_quantity_description_content_description,
                quantityContent))
    }

    private fun updateQuantityAccessibility(quantity: Int) {
        plusMinusButton.setQuantityAccessibility(
            this.str(R.string.installment_selection_row_quantity_content_description, quantity)
        )
    }

    /**
     * Receives the installment number from displayInstallment, not the list index.
     */
    private fun setPlusMinusPosition(position: Int) {
        plusMinusButton.setQuantityText(position)
    }


    data class InstallmentModel(
        val installmentNumber: Int,
        val installmentValue: String
    )

    /**
     * The list order defines the positions the stepper moves through.
     */
    data class DataModel(
        val installments: List<InstallmentModel>
    )
}
