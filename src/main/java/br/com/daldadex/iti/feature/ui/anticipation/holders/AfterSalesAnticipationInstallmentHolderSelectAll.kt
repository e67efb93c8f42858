/*
 * Drives the select-all row. Its checkbox follows two view-model LiveData values: canSimulate sets
 * the checked state and hasInstallments sets the enabled state. A tap works the other way, setting
 * canSimulate and selecting or deselecting every installment. observeForever is not tied to a
 * lifecycle, so the observers are registered on attach and in bind and removed on detach. Each
 * update from either value also refreshes the row's accessibility text.
 */
package br.com.daldadex.iti.feature.ui.anticipation.holders

import android.content.Context
import android.view.View
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.customviews.utils.setAccessibilityInfo
import br.com.daldadex.iti.feature.ui.anticipation.AfterSalesAnticipationOfInstallmentsViewModel
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.refreshAccessibility

internal class AfterSalesAnticipationInstallmentHolderSelectAll(
    private val context: Context,
    itemView: View,
    private val viewModel: AfterSalesAnticipationOfInstallmentsViewModel,
    private val selectAllTracker: () -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val rootLayout by lazy { itemView.findViewById<ConstraintLayout>(R.id.rootLayoutAll) }
    private val checkbox by lazy { itemView.findViewById<CheckBox>(R.id.cbCheckInstallment) }
    /**
     * The observers are kept as fields so the same instances can be handed to removeObserver on
     * detach.
     */
    private val checkedObserver = Observer<Boolean> { applyChecked(it) }
    private val enabledObserver = Observer<Boolean> { applyEnabled(it) }

    init {
        // Re-registering on attach restores the observers after the row has been detached and
        // attached again.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                observeChecked()
                observeEnabled()
            }

            override fun onViewDetachedFromWindow(v: View) {
                viewModel.canSimulate.removeObserver(checkedObserver)
                viewModel.hasInstallments.removeObserver(enabledObserver)
            }
        })
    }

    /**
     * observeForever hands over the current value at once if one is set, so the checkbox can take
     * its state here before the accessibility text is rebuilt.
     */
    fun bind() {
        observeChecked()
        observeEnabled()
        setupClickListener()
        updateAccessibility()
    }

    private fun setupClickListener() {
        rootLayout.setOnClickListener {
            onItemClick(it)
        }
    }

    private fun onItemClick(it: View) {
        // Tracking fires on every tap. The toggle is skipped while the checkbox is disabled.
        selectAllTracker.invoke()

        if (checkbox.isEnabled) {
            checkbox.isChecked = !checkbox.isChecked
            // The new state goes to the view model first, and then all installments are selected
            // or deselected to match it.
            viewModel.setCanSimulate(checkbox.isChecked)

            when (checkbox.isChecked) {
                true -> viewModel.selectAllInstallments()
                false -> viewModel.deselectAllInstallments()
            }

            // Refreshes accessibility on the row after the toggle.
            itemView.refreshAccessibility()
        }
    }

    /**
     * The spoken state follows the checkbox as it is now: disabled, selected or unselected. The
     * description is always the fixed select-all text.
     */
    private fun updateAccessibility() {
        rootLayout.setAccessibilityInfo(
            when (checkbox.isEnabled) {
                false -> context.getString(R.string.after_sales_acs_disabled)
                true -> if (checkbox.isChecked) {
                    context.getString(R.string.after_sales_acs_selected)
                } else {
                    if (!checkbox.isChecked) context.getString(R.string.after_sales_acs_unselect) else ""
                }
            },
            context.getString(R.string.after_sales_acs_anticipation_select_all_checkbox)
        )
    }

    private fun observeChecked() {
        viewModel.canSimulate.observeForever(checkedObserver)
    }

    /**
     * Values from canSimulate overwrite the checkbox, so the box follows the view model even when
     * the change started somewhere else.
     */
    private fun applyChecked(it: Boolean) {
        checkbox.isChecked = it
        updateAccessibility()
    }

    private fun observeEnabled() {
        viewModel.hasInstallments.observeForever(enabledObserver)
    }

    private fun applyEnabled(it: Boolean) {
        checkbox.isEnabled = it
        updateAccessibility()
    }
}
