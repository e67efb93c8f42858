/*
 * Shows one installment option as currency rows for the installment value, addition, IOF tax and
 * total inside a ConstraintLayout. bind must be called first: it inflates the layout into this
 * view, and only after that can the lazy lookups find their children. It fills texts and
 * accessibility descriptions from an InstallmentVO and wires the addition and IOF groups to click
 * handlers. Both handlers share activeHint, dismissing the previous hint before showing a new one,
 * so at most one of their hints stays visible, and an accessibility event on the root also
 * dismisses it.
 */
package br.com.daldadex.iti.sdk.customviews.installment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.extensions.showHintAlertMessage
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import br.com.daldadex.iti.sdk.itiktxcore.extensions.doOnAccessibilityEventRequested
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCurrency
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityClickable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import br.com.daldadex.widgets.hintview.Hint
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks

/**
 * Creates a view that shows the details about an installment
 */
class InstallmentDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Hint shown by the last click on the addition or IOF group; null until the first click. It is
     * kept so the next click or an accessibility event can dismiss it.
     */
    private var activeHint: Hint? = null

    // views to be filled
    private val tvPaymentValue by lazy {
        // Each lookup runs once, on first access, and its result is cached, so none of these
        // properties may be read before bind has inflated the layout.
        findViewById<TextView>(R.id.tvPaymentValue)
    }

    private val tvAdditionValue by lazy {
        findViewById<TextView>(R.id.tvAdditionValue)
    }

    private val tvIofValue by lazy {
        findViewById<TextView>(R.id.tvIofValue)
    }

    private val tvTotalToPay by lazy {
        findViewById<TextView>(R.id.tvTotalToPay)
    }

    // specific tags views
    private val iconAdditionInfo by lazy {
        findViewById<TextViewIcon>(R.id.iconAdditionInfo)
    }

    private val iconIofInfo by lazy {
        findViewById<TextViewIcon>(R.id.iconIofInfo)
    }

    // groups
    private val groupPaymentValue by lazy {
        findViewById<Group>(R.id.groupPaymentValue)
    }

    private val groupAdditionValue by lazy {
        findViewById<Group>(R.id.groupAdditionValue)
    }

    private val groupIofValue by lazy {
        findViewById<Group>(R.id.groupIofValue)
    }

    private val groupTotalValue by lazy {
        findViewById<Group>(R.id.groupTotalValue)
    }

    // components used by accessibility
    private val tvAdditionValueLabel by lazy {
        findViewById<TextView>(R.id.tvAdditionValueLabel)
    }

    private val tvTotalToPayLabel by lazy {
        findViewById<TextView>(R.id.tvTotalToPayLabel)
    }

    private val tvAboutInstallment by lazy {
        findViewById<TextView>(R.id.tvAboutInstallment)
    }

    /**
     * layoutId and hintStyle have defaults, so callers usually pass only installmentVO by name. A
     * custom layout must contain every id looked up above.
     */
    fun bind(
        @LayoutRes layoutId: Int = R.layout.view_installment_details,
        installmentVO: InstallmentVO,
        hintStyle: Int = R.style.PFHintTop
    ) {
        // attachToRoot is true, so the inflated views become children of this view and
        // findViewById can reach them.
        LayoutInflater
            .from(context)
            .inflate(layoutId, this, true)

        // dismisses the active hint when the root view requests an accessibility event
        rootView.doOnAccessibilityEventRequested { _, _, _ -> activeHint?.dismiss() }
        // Only this lookup is accessed with ?., so a layout without tvAboutInstallment skips the
        // heading instead of reaching setAccessibilityHeading.
        tvAboutInstallment?.setAccessibilityHeading()

        // inflate strings
        tvPaymentValue.text = installmentVO.amount.formatCurrency()
        tvAdditionValue.text = installmentVO.spread.formatCurrency()
        tvIofValue.text = installmentVO.iof.formatCurrency()
        tvTotalToPay.text = installmentVO.totalAmount.formatCurrency()

        // The whole group is read as one item, using a resource string formatted with the
        // installment amount as its single argument.
        groupPaymentValue.contentDescription =
            context.getString(R.string.text_accessiblity_payment_value_installment_item).format(
                installmentVO.amount.formatCurrency()
            )

        // Built from the label text already in the layout plus a know-more suffix, so what is read
        // aloud follows the layout's label.
        groupAdditionValue.contentDescription =
            "${tvAdditionValueLabel.text}, ${groupAdditionValue.context.getString(R.string.text_accessibility_know_more)}"
        groupAdditionValue.setAccessibilityClickable()

        // A click anywhere in the group, not only on the info icon, shows the addition hint
        // anchored to iconAdditionInfo.
        InstrumentationCallbacks.setOnClickListenerCalled(groupAdditionValue) { view ->
            onAdditionInfoClick(groupAdditionValue, hintStyle, view)
        }

        // showing the message only
        groupIofValue.contentDescription =
            "${groupIofValue.context.getString(R.string.label_tax_installment_item)}, ${groupIofValue.context.getString(R.string.text_accessibility_know_more)}"
        // Unlike the addition row, this description comes from a string resource instead of the
        // label text in the layout.
        groupIofValue.setAccessibilityClickable()

        InstrumentationCallbacks.setOnClickListenerCalled(groupIofValue) { view ->
            onIofInfoClick(groupIofValue, hintStyle, view)
        }

        // describes the total amount for accessibility
        groupTotalValue.contentDescription =
            "${tvTotalToPayLabel.text} ${installmentVO.totalAmount.formatCurrency()}"
    }

    /**
     * Replaces activeHint with a new hint anchored on the addition icon, and announces the same
     * text so screen-reader users hear it without seeing the hint.
     */
    private fun onAdditionInfoClick(view: View, hintStyle: Int, v: View) {
        // to avoid keeping a hint up if customer touch without dismiss a hint
        activeHint?.dismiss()
        activeHint = showHintAlertMessage(
            anchor = iconAdditionInfo,
            message = view.context.getString(R.string.addition_hint),
            hintStyle = hintStyle
        )
        view.announceForAccessibility(view.context.getString(R.string.addition_hint))
    }

    /**
     * Same flow as onAdditionInfoClick, but anchored on the IOF icon and using the IOF hint text.
     */
    private fun onIofInfoClick(view: View, hintStyle: Int, v: View) {
        // to avoid keeping a hint up if customer touch without dismiss a hint
        activeHint?.dismiss()
        activeHint = showHintAlertMessage(
            anchor = iconIofInfo,
            message = view.context.getString(R.string.iof_hint),
            hintStyle = hintStyle
        )
        view.announceForAccessibility(view.context.getString(R.string.iof_hint))
    }
}
