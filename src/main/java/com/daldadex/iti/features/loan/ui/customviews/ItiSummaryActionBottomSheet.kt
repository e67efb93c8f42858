/*
 * Shows a bottom sheet dialog with a title, a description, a close button and up to two optional
 * action buttons. onCreate sets the layout resource and reads the four display strings from the
 * fragment arguments. onViewCreated then looks up the views and fills each one in turn. The two
 * click listeners are plain public fields rather than arguments, so they must be assigned before
 * the view is created for their buttons to appear. A fragment instance rebuilt by the framework
 * starts with both listeners null.
 */
package com.daldadex.iti.features.loan.ui.customviews

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.dialog.BaseBottomSheetDialogFragment
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon
import com.daldadex.iti.core.extensions.forceContentDescription
import com.daldadex.iti.core.extensions.setTextToTag
import com.daldadex.iti.features.loan.R

class ItiSummaryActionBottomSheet: BaseBottomSheetDialogFragment() {

    private lateinit var tvTitle: TextView
    private lateinit var tvDescription: TextView
    private lateinit var btnClose: ButtonIcon
    private lateinit var btnNegative: Button
    private lateinit var btnPositive: Button

    /**
     * Each string is filled in loadArguments, and a missing key falls back to an empty string, so
     * these lateinit fields are always set before any setup method reads them.
     */
    private lateinit var title: String
    private lateinit var description: String
    private lateinit var buttonNegativeText: String
    private lateinit var buttonPositiveText: String

    // Each action button is shown only when its click listener is set
    var onNegativeButtonClick: View.OnClickListener? = null
    var onPositiveButtonClick: View.OnClickListener? = null

    /**
     * Runs before onViewCreated, so the argument strings are ready by the time the views are
     * filled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutResId(R.layout.view_summary_action_bottomsheet)
        loadArguments()
    }

    private fun loadArguments() {
        title = arguments?.getString(ARGS_TITLE) ?: ""
        description = arguments?.getString(ARGS_DESCRIPTION) ?: ""
        buttonNegativeText = arguments?.getString(ARGS_BUTTON_NEGATIVE_TEXT) ?: ""
        buttonPositiveText = arguments?.getString(ARGS_BUTTON_POSITIVE_TEXT) ?: ""
    }

    /**
     * setupViews must run first, because every later setup call reads the lateinit view fields it
     * assigns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
        setupTitle()
        setupDescription()
        setupCloseButton()
        setupNegativeButton()
        setupPositiveButton()
    }

    private fun setupViews(view: View) {
        tvTitle = view.findViewById(R.id.tvTitle)
        tvDescription = view.findViewById(R.id.tvDescription)
        btnClose = view.findViewById(R.id.btnClose)
        btnNegative = view.findViewById(R.id.btnNegative)
        btnPositive = view.findViewById(R.id.btnPositive)
    }

    /**
     * The close button is always shown, and it only dismisses the sheet; no caller listener is
     * attached to it.
     */
    private fun setupCloseButton() {
        with(btnClose) {
            forceContentDescription()
            contentDescription = getString(R.string.ic_close_text)
            setOnClickListener { dismiss() }
        }
    }

    private fun setupTitle() {
        with(tvTitle) {
            this.text = title
            contentDescription = title
            setTextToTag()
        }
    }

    private fun setupDescription() {
        with(tvDescription) {
            this.text = description
            contentDescription = description
        }
    }

    /**
     * Because this method is public, calling it again after the view exists applies a listener
     * assigned later. Calling it before onViewCreated throws UninitializedPropertyAccessException,
     * since btnNegative is not yet set. With a null listener the button becomes GONE, and
     * buttonNegativeText is never shown.
     */
    fun setupNegativeButton() {
        with(btnNegative) {
            onNegativeButtonClick?.let {
                visibility = View.VISIBLE
                text = buttonNegativeText
                contentDescription = buttonNegativeText
                setOnClickListener(it)
                forceContentDescription()
            } ?: run {
                visibility = View.GONE
            }
        }
    }

    /**
     * Works the same way as setupNegativeButton, using the positive listener, view and text.
     */
    fun setupPositiveButton() {
        with(btnPositive) {
            onPositiveButtonClick?.let {
                visibility = View.VISIBLE
                text = buttonPositiveText
                contentDescription = buttonPositiveText
                setOnClickListener(it)
                forceContentDescription()
            } ?: run {
                visibility = View.GONE
            }
        }
    }

    /**
     * These are the argument Bundle keys that loadArguments reads.
     */
    companion object {
        private const val ARGS_TITLE = "ARGS_TITLE"
        private const val ARGS_DESCRIPTION = "ARGS_DESCRIPTION"
        private const val ARGS_BUTTON_NEGATIVE_TEXT = "ARGS_BUTTON_NEGATIVE_TEXT"
        private const val ARGS_BUTTON_POSITIVE_TEXT = "ARGS_BUTTON_POSITIVE_TEXT"
    }

}
