/*
 * Shows a rounded bottom sheet whose arrow, title, description, two buttons and progress bar are
 * filled in by a block the caller passes in. The layout is inflated first. onViewCreated then
 * binds each view into a lateinit field and only after that runs the block, with the dialog as
 * receiver. Each setter shows one view, configures it and returns the dialog so calls can be
 * chained. The setters and setLoading read the lateinit fields, so calling them before
 * onViewCreated throws UninitializedPropertyAccessException.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.actbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.contentDescription
import br.com.daldadex.iti.sdk.itiktxcore.extensions.heading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import br.com.daldadex.iti.sdk.itiktxcore.extensions.singleClick

import com.elrerix.bottomsheet.RoundedBottomSheetDialogFragment
import com.elrerix.ititextviewicon.ItiTextViewIcon

/**
 * The block runs each time the view is created, so it is where the setters belong; any view it
 * leaves untouched keeps the state the layout gives it.
 */
class SimpleBottomSheetDialog(
    private val onDialogCreated: SimpleBottomSheetDialog.() -> Unit
) : RoundedBottomSheetDialogFragment() {

    private lateinit var icArrowDown: ItiTextViewIcon
    private lateinit var titleView: AppCompatTextView
    private lateinit var descriptionView: AppCompatTextView
    private lateinit var btnPositive: AppCompatButton
    private lateinit var btnNegative: AppCompatButton
    private lateinit var pbLoading: ProgressBar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.act_simple_bottomsheet_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }

    private fun bindViews(view: View) {
        icArrowDown = view.findViewById(R.id.ic_arrow_down)
        titleView = view.findViewById(R.id.tv_title)
        descriptionView = view.findViewById(R.id.tv_description)
        btnPositive = view.findViewById(R.id.bt_positive)
        btnNegative = view.findViewById(R.id.bt_negative)
        pbLoading = view.findViewById(R.id.pb_loading)
        // Runs last so that every field the block may touch is already assigned.
        onDialogCreated.invoke(this)
    }

    fun setArrowDown(action: () -> Unit): SimpleBottomSheetDialog {
        val safeArrowDownIcon = icArrowDown
        safeArrowDownIcon.show()
        safeArrowDownIcon.contentDescription()
        safeArrowDownIcon.setOnClickListener { action.invoke() }
        return this
    }

    fun setTitle(title: String): SimpleBottomSheetDialog {
        val safeTitleView = titleView
        safeTitleView.show()
        safeTitleView.text = title
        safeTitleView.heading()
        return this
    }

    fun setDescription(description: String): SimpleBottomSheetDialog {
        val safeDescriptionView = descriptionView
        safeDescriptionView.show()
        safeDescriptionView.text = description
        return this
    }

    fun setPositiveButton(text: String, action: () -> Unit): SimpleBottomSheetDialog {
        val safePositiveButton = btnPositive
        safePositiveButton.show()
        safePositiveButton.contentDescription()
        safePositiveButton.text = text
        // Unlike the arrow and the negative button, the positive action goes through singleClick
        // with 1000L rather than a plain click listener.
        safePositiveButton.singleClick(1000L) { action.invoke() }
        return this
    }

    fun setNegativeButton(text: String, action: () -> Unit): SimpleBottomSheetDialog {
        val safeNegativeButton = btnNegative
        safeNegativeButton.show()
        safeNegativeButton.contentDescription()
        safeNegativeButton.text = text
        safeNegativeButton.setOnClickListener { action.invoke() }
        return this
    }

    /**
     * While loading, the arrow and negative button are disabled and the progress bar is shown. The
     * positive button stays enabled; only its content description switches to the given text.
     * Passing false re-enables both, hides the bar and resets the description.
     */
    fun setLoading(isLoading: Boolean, contentDescription: String) {
        setPositiveContentDescription(isLoading, contentDescription)
        val safeArrowDownIcon = icArrowDown
        safeArrowDownIcon.isEnabled = !isLoading

        val safeNegativeButton = btnNegative
        safeNegativeButton.isEnabled = !isLoading

        val safeProgressBar = pbLoading
        safeProgressBar.setVisible(isLoading)
    }

    private fun setPositiveContentDescription(isLoading: Boolean, loadingTitle: String) {
        val safePositiveButton = btnPositive
        // Falls back to the button's current text, so after setLoading(false) the description
        // matches what setPositiveButton last set, or the layout's text if it was never called.
        safePositiveButton.contentDescription = if (isLoading) loadingTitle else safePositiveButton.text
    }

}
