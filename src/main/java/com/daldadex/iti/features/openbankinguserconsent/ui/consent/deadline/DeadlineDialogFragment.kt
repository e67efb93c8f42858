/*
 * Shows a bottom sheet where the user picks a deadline from a list supplied by the injected
 * DeadlineViewModel. After the view is created, the list is bound and the fragment starts
 * observing the view model's deadlines; each emission refills the adapter. Toggling "view more"
 * flips the expanded flag, asks the view model to reload with that flag and switches the list
 * between wrap-content and a height computed from the screen. Continue saves the selected deadline
 * through the view model, passes its label to the registered listener, records analytics and
 * dismisses.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.deadline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.feature.domain.model.Deadline

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.daldadex.iti.core.extensions.getStatusBarHeight
import com.daldadex.iti.core.extensions.isFragmentVisible
import com.daldadex.iti.core.extensions.setButton
import com.daldadex.iti.core.extensions.setHeading
import com.daldadex.iti.features.openbankinguserconsent.analytics.OpenBankingDeadlineAnalytics
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.deadline.adapter.DeadlineAdapter

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class DeadlineDialogFragment : BottomSheetDialogFragment(), OpenBankingDeadlineAnalytics {

    @Inject
    lateinit var deadlineViewModel: DeadlineViewModel

    private lateinit var txtDeadlineTitle: TextView
    private lateinit var btiDismiss: AppCompatTextView
    private lateinit var btnViewMoreOptions: Button
    private lateinit var rvMonths: RecyclerView
    private lateinit var btnContinue: Button
    private var expanded: Boolean = false
    private lateinit var deadlineAdapter: DeadlineAdapter
    /**
     * Defaults to a no-op. It is a plain field, so a listener set through setOnDeadlineSelect is
     * not restored if the fragment is recreated.
     */
    private var deadlineSelectListener: (String) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate so that deadlineViewModel is set before any
        // lifecycle code can use it.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_deadline_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        observeMonths()
    }

    override fun onStart() {
        super.onStart()
        trackScreenView()
        // This runs in onStart because the dialog only exists by then. Forcing the expanded state
        // opens the sheet fully rather than at its peek height.
        expandBottomSheet()
    }

    fun setOnDeadlineSelect(onSelect: (String) -> Unit) {
        deadlineSelectListener = onSelect
    }

    private fun bindViews(view: View) {
        txtDeadlineTitle = view.findViewById(R.id.tvDeadlineTitle)
        btiDismiss = view.findViewById(R.id.btiDismiss)
        btnViewMoreOptions = view.findViewById(R.id.btnViewMonths)
        rvMonths = view.findViewById(R.id.rvMonths)
        btnContinue = view.findViewById(R.id.btnContinue)

        deadlineAdapter = DeadlineAdapter().apply {
            setHasStableIds(true)
        }

        txtDeadlineTitle.setHeading()
        btiDismiss.setButton()

        btiDismiss.setOnClickListener {
            dismiss()
        }

        btnViewMoreOptions.setOnClickListener {
            expanded = !expanded
            updateExpandedState()
        }

        rvMonths.apply {
            // With no item animator, list changes from reloads and selections are not animated.
            itemAnimator = null
            adapter = deadlineAdapter
            layoutManager = LinearLayoutManager(requireActivity())
        }

        btnContinue.setOnClickListener {
            // With no selection, nothing is saved or reported, but the interaction is still
            // tracked and the sheet still closes.
            deadlineAdapter.getSelectedDeadline()?.let { selectedDeadline ->
                notifySelectedDeadline(selectedDeadline)
            }
            trackDeadlineInteraction()
            dismiss()
        }

        // The first call loads the collapsed list and sets the initial button text and height. The
        // LiveData observed right afterwards then delivers the latest value.
        updateExpandedState()
    }

    private fun notifySelectedDeadline(selectedDeadline: Deadline) {
        deadlineViewModel.saveDeadline(selectedDeadline)
        deadlineSelectListener.invoke(selectedDeadline.label)
    }

    private fun updateExpandedState() {
        // The same flag drives both which deadlines the view model loads and how tall the list is.
        deadlineViewModel.loadDeadlines(expanded)

        btnViewMoreOptions.text = if (expanded) {
            getString(R.string.deadline_button_view_less)
        } else {
            getString(R.string.deadline_button_view_more)
        }

        val height = if (expanded) {
            // The list gets a fixed height, so it scrolls inside the sheet instead of growing past
            // the screen.
            expandedRvHeightSize
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }

        rvMonths.layoutParams = rvMonths.layoutParams.apply {
            this.height = height
        }
    }

    private fun observeMonths() {
        deadlineViewModel.getDeadlines().observe(viewLifecycleOwner) { months ->
            deadlineAdapter.setDeadlines(months)
            scrollToLastMonth()
        }
    }

    private fun expandBottomSheet() {
        (dialog as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            ?.let {
                BottomSheetBehavior.from(it)
            }?.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // This guard keeps a second show call on an instance that is already added from adding the
        // same fragment again.
        if (!isAdded) {
            super.show(manager, tag)
        }
    }

    private fun scrollToLastMonth() {
        // Scrolling only happens when the fragment is visible and expanded. A collapsed list wraps
        // its content and needs no scroll.
        if (isFragmentVisible == true && expanded) {
            rvMonths.smoothScrollToPosition(deadlineAdapter.itemCount)
            deadlineAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The value is computed lazily on first access, once the fragment is attached and resources
     * are available, and then cached. For example, with a 2000px screen, margins of 400px and
     * 300px and a 60px status bar, the height is 2000 - (400 + 300 + 60) = 1240px.
     */
    private val expandedRvHeightSize by lazy {
        val screenHeight = resources.displayMetrics.heightPixels
        val listVerticalMargin = resources.getDimensionPixelSize(R.dimen.default_size_160_dp)
        val titleVerticalMargin = resources.getDimensionPixelSize(R.dimen.default_size_120_dp)
        screenHeight - (listVerticalMargin + titleVerticalMargin + getStatusBarHeight(requireContext()))
    }

    companion object {
        fun newInstance(): DeadlineDialogFragment = DeadlineDialogFragment()
    }
}
