/*
 * A bottom sheet that warns about advantages the user would miss and offers two choices, reported
 * back through a WarningMissingAdvantagesListener. Once the view is created, the fragment looks up
 * its views and wires the click handlers. It then observes the view model and asks it to load
 * content for the listener's warningType. A non-null result fills the title, subtitle, list and
 * optional section, and sets the button labels for that type. A null result dismisses the sheet,
 * and every button dismisses it after notifying the listener.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.warningmissingadvantages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.daldadex.iti.core.extensions.hide
import com.daldadex.iti.core.extensions.setAccessibilityFocusable
import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.core.extensions.show
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.core.entity.WarningMissingAdvantagesType
import com.daldadex.iti.features.openbankinguserconsent.extensions.focusAccessibility
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.warningmissingadvantages.adapter.WarningMissingAdvantagesAdapter
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.warningmissingadvantages.model.WarningMissingAdvantages
import com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs.WarningMissingAdvantagesListener
import com.elrerix.itibutton.ItiButton
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class WarningMissingAdvantagesDialogFragment : BottomSheetDialogFragment() {

    private lateinit var tvWarningMissingAdvantagesClose: AppCompatTextView
    private lateinit var tvSectionWarningMissingAdvantages: AppCompatTextView
    private lateinit var tvTitleWarningMissingAdvantages: AppCompatTextView
    private lateinit var tvSubTitleWarningMissingAdvantages: AppCompatTextView

    private lateinit var rvWarningMissingAdvantages: RecyclerView
    /**
     * Created on first access, which happens in setupAdapter, so the same adapter instance
     * receives every later addItems call.
     */
    private val adapterWarningMissingAdvantages by lazy { WarningMissingAdvantagesAdapter() }

    private lateinit var btnPrimaryWarningMissingAdvantages: ItiButton
    private lateinit var btnSecondaryWarningMissingAdvantages: ItiButton
    /**
     * Kept only in this field, not in the fragment arguments; when it is null, nothing is loaded,
     * button labels stay as in the layout and clicks only dismiss.
     */
    private var listener: WarningMissingAdvantagesListener? = null

    @Inject
    lateinit var viewModel: WarningMissingAdvantagesViewModel

    private var injected = false

    companion object {
        /**
         * Builds the fragment and attaches the listener directly, so callers should use this or
         * show rather than the bare constructor.
         */
        fun newInstance(listener: WarningMissingAdvantagesListener?): WarningMissingAdvantagesDialogFragment =
            WarningMissingAdvantagesDialogFragment().apply {
                setListener(listener)
            }

        fun show(
            warningMissingAdvantagesListener: WarningMissingAdvantagesListener,
            supportFragmentManager: FragmentManager
        ) {
            // The fixed tag identifies the dialog in the FragmentManager; each call creates a
            // fresh instance.
            newInstance(warningMissingAdvantagesListener).show(
                supportFragmentManager,
                "WarningMissingAdvantagesDialogFragment"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (!injected) {
            // Injection runs before super.onCreate, so viewModel is assigned before onViewCreated
            // reads it.
            AndroidSupportInjection.inject(this)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_warning_missing_advantages, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews must come first because every later step touches the lateinit views it
        // assigns.
        bindViews(view)
        setupAdapter()
        setupClickListeners()
        // The observer is registered before loadAdvantages sets the value, so the result of that
        // synchronous load reaches this fragment.
        observeViewModel()
        setupAccessibility()
        loadAdvantages()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Skips adding the same instance a second time if show is called while it is already
        // attached.
        if (!isAdded) {
            super.show(manager, tag)
        }
    }

    private fun bindViews(view: View) {
        tvWarningMissingAdvantagesClose = view.findViewById(R.id.tvWarningMissingAdvantagesClose)
        tvTitleWarningMissingAdvantages = view.findViewById(R.id.tvTitleWarningMissingAdvantages)
        tvSubTitleWarningMissingAdvantages = view.findViewById(R.id.tvSubTitleWarningMissingAdvantages)
        rvWarningMissingAdvantages = view.findViewById(R.id.rvWarningMissingAdvantages)
        tvSectionWarningMissingAdvantages = view.findViewById(R.id.tvSectionWarningMissingAdvantages)
        btnPrimaryWarningMissingAdvantages = view.findViewById(R.id.btnPrimaryWarningMissingAdvantages)
        btnSecondaryWarningMissingAdvantages = view.findViewById(R.id.btnSecondaryWarningMissingAdvantages)
    }

    private fun setupAdapter() {
        rvWarningMissingAdvantages.adapter = adapterWarningMissingAdvantages
    }

    private fun setupClickListeners() {
        setCloseClickListener()
        setPrimaryClickListener()
        setSecondaryClickListener()
    }

    private fun observeViewModel() {
        observeAdvantages()
    }

    private fun observeAdvantages() {
        // The dialog closes itself when no advantages could be loaded
        viewModel.advantages.observe(this) { advantages ->
            if (advantages != null) {
                // updateButtons runs only here, so button labels change only after content has
                // loaded successfully.
                bindAdvantages(advantages)
                updateButtons()
            } else {
                dismiss()
            }
        }
    }

    private fun setupAccessibility() {
        setupCloseButton()
        setupTitleAccessibility()
    }

    private fun setupCloseButton() {
        tvWarningMissingAdvantagesClose.contentDescription = getString(R.string.close)
        tvWarningMissingAdvantagesClose.setAccessibilityFocusable()
        // Moves accessibility focus to the close control when the sheet opens.
        tvWarningMissingAdvantagesClose.focusAccessibility()
    }

    private fun setupTitleAccessibility() {
        tvTitleWarningMissingAdvantages.setAccessibilityHeading()
    }

    private fun bindAdvantages(advantages: WarningMissingAdvantages) {
        setTitle(advantages.title)
        setSubtitle(advantages.subtitle)
        setAdvantagesList(advantages.descriptions)
        setSectionTitle(advantages.section)
    }

    private fun setTitle(title: String) {
        tvTitleWarningMissingAdvantages.text = title
    }

    private fun setSubtitle(subtitle: String) {
        tvSubTitleWarningMissingAdvantages.text = subtitle
    }

    private fun setAdvantagesList(list: List<String>) {
        // Gives screen readers the whole list as one description, joined with ", "; for example,
        // ["A", "B"] becomes "A, B".
        rvWarningMissingAdvantages.contentDescription = list.joinToString()
        adapterWarningMissingAdvantages.addItems(list)
    }

    private fun setSectionTitle(section: String?) {
        if (section != null) {
            // A section of "" is not null, so it still shows the view, just with empty text.
            tvSectionWarningMissingAdvantages.show()
            tvSectionWarningMissingAdvantages.text = section
        } else {
            // Clearing the text as well as hiding the view keeps a section from an earlier result
            // out of the view.
            tvSectionWarningMissingAdvantages.hide()
            tvSectionWarningMissingAdvantages.text = ""
        }
    }

    private fun updateButtons() {
        listener?.let {
            when (it.warningType) {
                // For USER_INFO, the primary action selects all data and the secondary action
                // continues.
                WarningMissingAdvantagesType.USER_INFO -> {
                    btnPrimaryWarningMissingAdvantages.text = getString(R.string.user_info_select_all_data)
                    btnSecondaryWarningMissingAdvantages.text = getString(R.string.action_continue)
                }
                // For CANCEL_CONSENT, the primary button answers "no" and the secondary answers
                // "yes", so the listener's primary callback means declining.
                WarningMissingAdvantagesType.CANCEL_CONSENT -> {
                    btnPrimaryWarningMissingAdvantages.text = getString(R.string.no)
                    btnSecondaryWarningMissingAdvantages.text = getString(R.string.yes)
                }
                else -> {}
            }
        }
    }

    private fun loadAdvantages() {
        listener?.let {
            // With a null listener no load is requested, so the observer never fires and the sheet
            // stays open without content.
            viewModel.loadAdvantages(it.warningType)
        }
    }

    private fun setCloseClickListener() {
        InstrumentationCallbacks.setOnClickListenerCalled(tvWarningMissingAdvantagesClose) {
            // Closing dismisses without calling either listener callback.
            dismiss()
        }
    }

    private fun setPrimaryClickListener() {
        InstrumentationCallbacks.setOnClickListenerCalled(btnPrimaryWarningMissingAdvantages) {
            // The listener is notified before dismiss, while the fragment is still attached.
            listener?.onPrimaryClick()
            dismiss()
        }
    }

    private fun setSecondaryClickListener() {
        InstrumentationCallbacks.setOnClickListenerCalled(btnSecondaryWarningMissingAdvantages) {
            listener?.onSecondaryClick()
            dismiss()
        }
    }

    private fun setListener(listener: WarningMissingAdvantagesListener?) {
        this.listener = listener
    }

}
