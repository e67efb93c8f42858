/*
 * A custom ConstraintLayout that inflates a charges breakdown layout and fills up to six labelled
 * amount rows from a ChargesViewVo. setupChargesView sends each amount through bindChargeRow,
 * which either hides that row's Group or writes the amount and a spoken description. A separator
 * between the interest/fine rows and the discount/reduction rows is hidden when either pair has no
 * values. Nothing here sets a row or the separator back to visible, so a later setup call with
 * more data does not bring back rows hidden by an earlier call.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.customviews.charges

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityTitle
import com.elrerix.core.extensions.hide

class ChargesView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defaultStyle) {

    /**
     * Each lazy lookup runs findViewById on first access and then keeps the result, so no field
     * may be read before the layout is inflated in init.
     */
    private val chargesTitleLabel by lazy { findViewById<TextView>(R.id.opfc_charges_title_label) }
    private val valueOriginal by lazy { findViewById<TextView>(R.id.opfc_value_original) }
    private val groupOriginal by lazy { findViewById<Group>(R.id.opfc_group_original) }
    private val accessibilityGroupOriginal by lazy { findViewById<View>(R.id.opfc_accessibility_group_original) }
    private val valueInterest by lazy { findViewById<TextView>(R.id.opfc_value_interest) }
    private val groupInterest by lazy { findViewById<Group>(R.id.opfc_group_interest) }
    private val accessibilityGroupInterest by lazy { findViewById<View>(R.id.opfc_accessibility_group_interest) }
    private val valueFine by lazy { findViewById<TextView>(R.id.opfc_value_fine) }
    private val groupFine by lazy { findViewById<Group>(R.id.opfc_group_fine) }
    private val accessibilityGroupFine by lazy { findViewById<View>(R.id.opfc_accessibility_group_fine) }
    private val viewSeparator by lazy { findViewById<View>(R.id.opfc_view_separator) }
    private val valueDiscount by lazy { findViewById<TextView>(R.id.opfc_value_discount) }
    private val groupDiscount by lazy { findViewById<Group>(R.id.opfc_group_discount) }
    private val accessibilityGroupDiscount by lazy { findViewById<View>(R.id.opfc_accessibility_group_discount) }
    private val valueReduction by lazy { findViewById<TextView>(R.id.opfc_value_reduction) }
    private val groupReduction by lazy { findViewById<Group>(R.id.opfc_group_reduction) }
    private val accessibilityGroupReduction by lazy { findViewById<View>(R.id.opfc_accessibility_group_reduction)}
    private val valueTotalPay by lazy { findViewById<TextView>(R.id.opfc_value_total_pay) }
    private val groupTotalPay by lazy { findViewById<Group>(R.id.opfc_group_total_pay) }
    private val accessibilityGroupTotalPay by lazy { findViewById<View>(R.id.opfc_accessibility_group_total_pay)}

    init {
        // Attaches the layout's children to this view. It must come before
        // applyTitleAccessibility, whose first read of chargesTitleLabel triggers the lazy lookup.
        inflate(context, R.layout.opfc_charges_view, this)
        applyTitleAccessibility()
    }

    private fun applyTitleAccessibility() {
        chargesTitleLabel.setAccessibilityTitle()
    }

    fun setupChargesView(charges: ChargesViewVo) {
        charges.apply {
            bindChargeRow(
                valueOriginal,
                context.getString(R.string.opfc_value_original),
                original,
                groupOriginal,
                accessibilityGroupOriginal
            )
            bindChargeRow(
                valueInterest,
                context.getString(R.string.opfc_interest),
                interest,
                groupInterest,
                accessibilityGroupInterest
            )
            bindChargeRow(
                valueFine,
                context.getString(R.string.opfc_fine),
                fine,
                groupFine,
                accessibilityGroupFine
            )

            // The separator check only reads the value object, so its place between the row
            // bindings does not change the result.
            updateSeparatorVisibility(this)

            bindChargeRow(
                valueDiscount,
                context.getString(R.string.opfc_discount),
                discount,
                groupDiscount,
                accessibilityGroupDiscount
            )
            bindChargeRow(
                valueReduction,
                context.getString(R.string.opfc_reduction),
                reduction,
                groupReduction,
                accessibilityGroupReduction
            )
            bindChargeRow(
                valueTotalPay,
                context.getString(R.string.opfc_total_pay),
                total,
                groupTotalPay,
                accessibilityGroupTotalPay
            )
        }
    }

    private fun updateSeparatorVisibility(vo: ChargesViewVo) {
        // The separator stays only when both sides have at least one value. For example, interest
        // "10.00" with fine, discount and reduction all null makes the discount/reduction pair
        // blank, so the separator is hidden.
        if (vo.isInterestAndFineBlank() || vo.isDiscountAndReductionBlank()) viewSeparator.hide()
    }

    private fun bindChargeRow(
        textView: TextView,
        label: String,
        value: String?,
        group: Group,
        accessibilityView: View
    ) {
        // A null or empty value hides the whole row through its Group. A value of only spaces is
        // not empty, so it is still shown.
        if (value.isNullOrEmpty()) group.hide() else {
            textView.text = value
            // The description joins label and value with a space, so a label "Interest" and value
            // "10.00" read as "Interest 10.00".
            accessibilityView.contentDescription = "$label $value"
        }
    }

    /**
     * Every amount defaults to null, so any amount left out of the constructor hides its row.
     */
    data class ChargesViewVo(
        val original: String? = null,
        val interest: String? = null,
        val fine: String? = null,
        val discount: String? = null,
        val reduction: String? = null,
        val total: String? = null
    ) {
        /**
         * Uses the same null-or-empty test as bindChargeRow, so a pair counts as blank exactly
         * when both of its rows are hidden.
         */
        fun isInterestAndFineBlank() = interest.isNullOrEmpty() && fine.isNullOrEmpty()
        fun isDiscountAndReductionBlank() =
            discount.isNullOrEmpty() && reduction.isNullOrEmpty()
    }
}
