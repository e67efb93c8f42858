/*
 * Inflates a layout listing four overdue amounts (original value, fine, interest and total). It
 * fills each amount's text and its row's accessibility description from one value object. Child
 * views are looked up lazily, so they resolve only after the init block has inflated the layout
 * into this view. Fine and interest are shown through a plus-concatenation string, while original
 * value and total appear as plain currency. The close callback is supplied separately through
 * setOnCloseClick.
 */
package br.com.daldadex.iti.feature.customviews.overduebottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.feature.customviews.iconitau.AfterSalesButtonIcon
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setButtonRole
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setHeading
import com.elrerix.bottomsheet.BottomSheetView

class OverdueBottomsheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
): ConstraintLayout(context, attrs, defStyleAttrs)  {

    /**
     * Lazy lookups resolve on first access, and initAccessibility is the first access; this works
     * only because the inflate call runs just before it.
     */
    private val btnClose by lazy { findViewById<AfterSalesButtonIcon>(R.id.btnClose) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tvTitle) }
    private val tvOriginalValue by lazy { findViewById<TextView>(R.id.tvOriginalValue) }
    private val tvFine by lazy { findViewById<TextView>(R.id.tvFine) }
    private val tvInterest by lazy { findViewById<TextView>(R.id.tvInterest) }
    private val tvTotal by lazy { findViewById<TextView>(R.id.tvTotal) }
    private val containerOriginalValue by lazy { findViewById<ConstraintLayout>(R.id.containerOriginalValue) }
    private val containerFine by lazy { findViewById<ConstraintLayout>(R.id.containerFine) }
    private val containerInterest by lazy { findViewById<ConstraintLayout>(R.id.containerInterest) }
    private val containerTotal by lazy { findViewById<ConstraintLayout>(R.id.containerTotal) }

    init {
        // Passing attachToRoot as true adds the layout's children directly under this
        // ConstraintLayout.
        LayoutInflater.from(context).inflate(R.layout.after_sales_view_overdue_bottomsheet, this, true)
        initAccessibility()
    }

    private fun initAccessibility() {
        btnClose.setButtonRole()
        tvTitle.setHeading()
    }

    /**
     * This replaces any earlier listener, and the action takes no arguments, so the caller must
     * capture whatever it needs.
     */
    fun setOnCloseClick(action: () -> Unit) = btnClose.setOnClickListener { action()  }

    /**
     * Each amount is rendered on its own, and the total is shown as given, not checked against the
     * sum of the other three.
     */
    fun bind(values: OverdueBottomsheetVO) {
        bindOriginalValue(values.originalValue)
        bindFine(values.fine)
        bindInterest(values.interest)
        bindTotal(values.total)
    }

    private fun bindOriginalValue(originalValue: Double) {
        tvOriginalValue.text = originalValue.formatCurrency()
        // The description goes on the row container rather than on the amount text, giving the row
        // a spoken label built from the same formatted currency.
        containerOriginalValue.contentDescription = formatString(
            R.string.after_sales_overdue_bottomsheet_details_original_value_of_installments_title_acessibility,
            originalValue.formatCurrency()
        )
    }

    private fun bindFine(fine: Double) {
        // The visible fine uses the plus-concatenation string, while its spoken description uses
        // the bare currency value.
        tvFine.text = formatString(
            R.string.after_sales_concat_plus,
            fine.formatCurrency()
        )
        containerFine.contentDescription = formatString(
            R.string.after_sales_overdue_bottomsheet_details_fine_title_acessibility,
            fine.formatCurrency()
        )
    }

    private fun bindInterest(interest: Double) {
        tvInterest.text = formatString(
            R.string.after_sales_concat_plus,
            interest.formatCurrency()
        )
        containerInterest.contentDescription =  formatString(
            R.string.after_sales_overdue_bottomsheet_details_interest_title_acessibility,
            interest.formatCurrency()
        )
    }

    private fun bindTotal(total: Double) {
        tvTotal.text = total.formatCurrency()
        containerTotal.contentDescription = formatString(
            R.string.after_sales_overdue_bottomsheet_details_total_title_acessibility,
            total.formatCurrency()
        )
    }


    /**
     * Holds the amounts as Double values plus the close action, which receives the shown bottom
     * sheet view.
     */
    data class OverdueBottomsheetVO(
        val originalValue: Double,
        val fine: Double,
        val interest: Double,
        val total: Double,
        val actionBtnClose: (bottomSheetView: BottomSheetView) -> Unit
    )

}
