/*
 * Shows a bottom sheet where the user picks a timeline filter with radio buttons and confirms with
 * a button. The caller passes the currently active filter type, which preselects a radio button,
 * and a callback that receives the chosen option. Confirming reads the checked radio button's
 * label, hands it to the callback and closes the sheet. A top arrow switches the sheet between
 * expanded and collapsed, and its content description is kept in step with the state it sets.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.timeline.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup

import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.presentation.timeline.enums.TimelineDefenseItemsFilter
import br.com.daldadex.iti.sdk.itiktxcore.extensions.configureTitleAccessibility

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elrerix.core.extensions.disableCompoundIconFocusability
import com.elrerix.itibutton.ItiButton
import com.elrerix.ititextview.ItiTextView
import com.elrerix.ititextviewicon.ItiTextViewIcon

class TimelineDefenseItemsFilterBottomSheetDialog(
    private val checkedItem: String,
    private val selectItemListener: (String) -> Unit
) :
    BottomSheetDialogFragment() {

    /**
     * Each view below is looked up once, on first access, from the fragment's root view, so it can
     * only be touched after onCreateView has returned; requireView throws before that.
     */
    private val titleText: ItiTextView by lazy {
        requireView().findViewById(R.id.timeline_defense_bottomsheet_filter_title)
    }

    private val topArrow: ItiTextViewIcon by lazy {
        requireView().findViewById(R.id.timeline_defense_bottomsheet_filter_top_arrow)
    }

    private val radioGroup: RadioGroup by lazy {
        requireView().findViewById(R.id.timeline_defense_bottomsheet_filter_radio_group)
    }

    private val historyRadioButton: RadioButton by lazy {
        requireView().findViewById(R.id.timeline_defense_bottomsheet_filter_rb_history)
    }

    private val scheduledRadioButton: RadioButton by lazy {
        requireView().findViewById(R.id.timeline_defense_bottomsheet_filter_rb_scheduled)
    }

    private val button: ItiButton by lazy {
        requireView().findViewById(R.id.timeline_defense_bottomsheet_filter_button)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.opfc_timeline_defense_bottomsheet_filter,
            container,
            false
        )
    }

    /**
     * Accessibility setup reads the sheet's current state to describe the arrow, and the
     * preselection runs last once all views are bound.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAccessibility()
        setupButtonListener()
        setupCheckedItem(checkedItem)
    }

    /**
     * The input is compared with each enum's type string; if it matches neither, no radio button
     * is checked.
     */
    private fun setupCheckedItem(checkedItem: String) {
        when (checkedItem) {
            TimelineDefenseItemsFilter.HISTORY.type -> historyRadioButton.isChecked = true
            TimelineDefenseItemsFilter.SCHEDULED.type -> scheduledRadioButton.isChecked = true
        }
    }

    private fun setupAccessibility() {
        titleText.configureTitleAccessibility()
        topArrow.disableCompoundIconFocusability()
        topArrow.contentDescription = getStateDescription()

        topArrow.setOnClickListener { toggleSheetState() }
    }

    /**
     * Relies on the fragment's dialog being a BottomSheetDialog, which BottomSheetDialogFragment
     * creates, so the cast exposes its behavior.
     */
    private fun isExpanded() = (dialog as BottomSheetDialog)
        .behavior.state == BottomSheetBehavior.STATE_EXPANDED

    /**
     * The description is set to the state just requested, so screen readers announce the new
     * state.
     */
    private fun toggleSheetState() {
        if (isExpanded()) {
            (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            topArrow.contentDescription =
                requireContext().getString(R.string.opfc_general_bottom_sheet_collapsed_state)
        } else {
            (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
            topArrow.contentDescription =
                requireContext().getString(R.string.opfc_general_bottom_sheet_expanded_state)
        }
    }

    private fun getStateDescription(): String {
        return requireContext().getString(
            if (isExpanded()) {
                R.string.opfc_general_bottom_sheet_expanded_state
            } else {
                R.string.opfc_general_bottom_sheet_collapsed_state
            }
        )
    }

    private fun setupButtonListener() {
        // The callback receives the checked button's visible label text, not an enum type string.
        button.setOnClickListener {
            val previewId = radioGroup.checkedRadioButtonId
            val preview: RadioButton = radioGroup.findViewById(previewId)
            selectItemListener(preview.text.toString())
            // Closes the sheet even if the fragment's state has already been saved.
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() = super.onDestroyView()
}
