/*
 * Shows a bottom sheet whose title, description and two button labels come from a model given to
 * the secondary constructor, and whose clicks call that model's lambdas. onCreate sets the layout
 * and closes the sheet when no model was set. onViewCreated then looks up the views and binds each
 * one from the model. The model is held only in a field, so it does not survive the framework
 * recreating the fragment.
 */
package br.com.daldadex.iti.feature.ui.automaticDebit

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import br.com.daldadex.iti.feature.customviews.dialog.BaseBottomSheetDialogFragment
import br.com.daldadex.iti.feature.customviews.iconitau.AfterSalesButtonIcon
import br.com.daldadex.iti.loanAftersales.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityButton
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading

class AfterSalesAutomaticDebitBottomSheet() : BaseBottomSheetDialogFragment() {

    /**
     * Only this constructor sets the model; the empty primary constructor, which the framework
     * uses on recreation, leaves it unset.
     */
    constructor(model: AfterSalesAutomaticDebitBottomSheetModel) : this() {
        this.model = model
    }

    /**
     * Reading this before assignment throws, which is why onCreate checks isInitialized before any
     * view is bound.
     */
    private lateinit var model: AfterSalesAutomaticDebitBottomSheetModel
    private lateinit var titleView: AppCompatTextView
    private lateinit var primaryButton: AppCompatButton
    private lateinit var closeButton: AfterSalesButtonIcon
    private lateinit var secondaryButton: AppCompatButton
    private lateinit var descriptionView: AppCompatTextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayoutId(R.layout.after_sales_automatic_debit_bottom_sheet)
        // The framework rebuilds the sheet without its model and the old activity's actions, so it closes.
        if (!::model.isInitialized) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view = view)
    }

    private fun setupViews(view: View) {
        // Must run before the bind steps, since each one reads a lateinit view field that would
        // otherwise throw.
        findViews(view = view)
        bindTitle()
        bindDescription()
        bindPrimaryButton()
        bindSecondaryButton()
        bindCloseButton()
    }

    private fun findViews(view: View) {
        titleView = view.findViewById(R.id.tvAutomaticDebitBottomSheetTitle)
        descriptionView = view.findViewById(R.id.tvAutomaticDebitBottomSheetDescription)
        closeButton = view.findViewById(R.id.btnAutomaticDebitBottomSheetClose)
        secondaryButton = view.findViewById(R.id.btnAutomaticDebitBottomSheetSecondary)
        primaryButton = view.findViewById(R.id.btnAutomaticDebitBottomSheetPrimary)
    }

    private fun bindTitle() {
        titleView.text = model.title
        // The content description repeats the visible text so screen readers announce the same
        // words.
        titleView.contentDescription = model.title
        titleView.setAccessibilityHeading()
    }

    private fun bindDescription() {
        descriptionView.text = model.description
        descriptionView.contentDescription = model.description
    }

    private fun bindPrimaryButton() {
        with(primaryButton) {
            text = model.primaryButtonText
            contentDescription = model.primaryButtonText
            setAccessibilityButton()
            // Inside with, a plain this would be the button, so the qualified this passes the
            // sheet itself to the action.
            setOnClickListener { model.primaryButtonAction(this@AfterSalesAutomaticDebitBottomSheet) }
        }
    }

    private fun bindSecondaryButton() {
        with(secondaryButton) {
            text = model.secondaryButtonText
            contentDescription = model.secondaryButtonText
            setAccessibilityButton()
            setOnClickListener { model.secondaryButtonAction(this@AfterSalesAutomaticDebitBottomSheet) }
        }
    }

    // Closing the sheet runs the same action as the secondary button.
    private fun bindCloseButton() {
            closeButton.setAccessibilityButton()
            closeButton.contentDescription = getString(R.string.after_sales_ic_close_text)
            // The icon has no visible text, so its spoken label comes from a string resource
            // instead of the model.
            closeButton.setOnClickListener { model.secondaryButtonAction(this@AfterSalesAutomaticDebitBottomSheet) }
        }

    /**
     * Clicks never dismiss the sheet on their own; each action gets the sheet so it can close it
     * or act on it.
     */
    data class AfterSalesAutomaticDebitBottomSheetModel(
        val title: String,
        val description: String,
        val primaryButtonText: String,
        val primaryButtonAction: (BaseBottomSheetDialogFragment) -> Unit,
        val secondaryButtonText: String,
        val secondaryButtonAction: (BaseBottomSheetDialogFragment) -> Unit
    )
}
