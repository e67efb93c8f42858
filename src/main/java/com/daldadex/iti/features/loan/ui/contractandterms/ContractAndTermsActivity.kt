/*
 * Shows the loan contract and terms text as a scrolling list and reports one analytics screen
 * event when the screen opens. onCreate sets the toolbar title and calls setupRecyclerView, which
 * takes buildTermsList's rows and passes them to ContractAndTermsAdapter. A boolean intent extra
 * decides which tracker event fires in trackScreen. The onBaseViewsInitialized override always
 * fires a separate repeat event and then calls startMainScreen, whatever that flag holds.
 */
package com.daldadex.iti.features.loan.ui.contractandterms

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.features.loan.R
import com.daldadex.iti.features.loan.tracker.LoanTracker
import com.daldadex.iti.features.loan.ui.BaseLoanActivity
import javax.inject.Inject

/**
 * The layout resource goes to the BaseLoanActivity constructor, so R.id.rv_terms must exist in
 * activity_loan_contract_and_terms for the lazy recyclerView lookup to succeed.
 */
class ContractAndTermsActivity : BaseLoanActivity(R.layout.activity_loan_contract_and_terms) {

    /**
     * The tracker is lateinit, so it must be injected before trackScreen or onBaseViewsInitialized
     * runs; reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var tracker: LoanTracker

    /**
     * The lookup is lazy and runs on first access in setupRecyclerView, after super.onCreate. If
     * the view is missing, findViewById returns null and the non-null RecyclerView type fails at
     * that point.
     */
    private val recyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_terms) }
    /**
     * The extra is read once and cached. When the extra is absent, it defaults to false, so a
     * caller that sets nothing gets the terms-of-use event.
     */
    private val isFlowHiring: Boolean by lazy { intent.getBooleanExtra("ARGS_IS_FLOW_HIRING", false) }

    /**
     * super.onCreate runs first, so the base class has done its setup before the title, the list
     * and the screen event are applied.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(R.string.summary_card_terms_and_conditions_title)
        setupRecyclerView()
        trackScreen()
    }

    /**
     * Exactly one event fires per onCreate: trackContractingView when isFlowHiring is true,
     * otherwise trackTermsOfUse. The activity is recreated after a configuration change, so
     * onCreate runs again and the event is reported again.
     */
    private fun trackScreen() {
        if (isFlowHiring) {
            tracker.trackContractingView()
        } else {
            tracker.trackTermsOfUse()
        }
    }

    /**
     * This hook ignores isFlowHiring. It always sends trackContractingViewRepeat and then hands
     * control to the base class's startMainScreen.
     */
    override fun onBaseViewsInitialized() {
        tracker.trackContractingViewRepeat()
        startMainScreen()
    }

    /**
     * LinearLayoutManager gives one vertical column. The list is built once per call and given to
     * the adapter; nothing else updates it afterwards.
     */
    private fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = ContractAndTermsAdapter(buildTermsList())
    }

    /**
     * Builds the rows in display order, with each chapter title followed by its paragraphs. Worked
     * example: index 0 is the chapter-1 title, indexes 1 to 4 are its four paragraphs, and index 5
     * is the chapter-2 title. The list holds 15 titles and 62 descriptions, so it has 77 rows.
     * Each call reads every string through getString, so it needs the activity's resources to be
     * available.
     */
    fun buildTermsList(): List<TermsViewData> {
        val list =  mutableListOf<TermsViewData>().apply {
            add(TermsMainTitleViewData(getString(R.string.loan_contract_and_terms_cap1_title)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap1_p1)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap1_p2)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap1_p3)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap1_p4)))

            // The second chapter has nine paragraphs, so its title is at index 5 and its
            // paragraphs are at indexes 6 to 14.
            add(TermsMainTitleViewData(getString(R.string.loan_contract_and_terms_cap2_title)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap2_p1)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap2_p2)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap2_p3)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap2_p4)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap2_p5)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap2_p6)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap2_p7)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap2_p8)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap2_p9)))

            // The third chapter is the longest block: a title at index 15 followed by fourteen
            // paragraphs at indexes 16 to 29.
            add(TermsMainTitleViewData(getString(R.string.loan_contract_and_terms_cap3_title)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap3_p1)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap3_p2)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap3_p3)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap3_p4)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap3_p5)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap3_p6)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap3_p7)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap3_p8)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap3_p9)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap3_p10)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap3_p11)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap3_p12)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap3_p13)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap3_p14)))

            // Single-paragraph chapters like this one still add a title row, so every chapter adds
            // at least two rows.
            add(TermsMainTitleViewData(getString(R.string.loan_contract_and_terms_cap4_title)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap4_p1)))

            add(TermsMainTitleViewData(getString(R.string.loan_contract_and_terms_cap5_title)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap5_p1)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap5_p2)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap5_p3)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap5_p4)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap5_p5)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap5_p6)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap5_p7)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap5_p8)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap5_p9)))

            add(TermsMainTitleViewData(getString(R.string.loan_contract_and_terms_cap6_title)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap6_p1)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap6_p2)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap6_p3)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap6_p4)))

            add(TermsMainTitleViewData(getString(R.string.loan_contract_and_terms_cap7_title)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap7_p1)))

            add(TermsMainTitleViewData(getString(R.string.loan_contract_and_terms_cap8_title)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap8_p1)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap8_p2)))

            add(TermsMainTitleViewData(getString(R.string.loan_contract_and_terms_cap9_title)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap9_p1)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap9_p2)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap9_p3)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap9_p4)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap9_p5)))

            // The titles go from the cap9 group straight to the cap11 group; the row order follows
            // the add calls exactly as written.
            add(TermsMainTitleViewData(getString(R.string.loan_contract_and_terms_cap11_title)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap11_p1)))

            add(TermsMainTitleViewData(getString(R.string.loan_contract_and_terms_cap12_title)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap12_p1)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap12_p2)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap12_p3)))

            add(TermsMainTitleViewData(getString(R.string.loan_contract_and_terms_cap13_title)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap13_p1)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap13_p2)))

            add(TermsMainTitleViewData(getString(R.string.loan_contract_and_terms_cap14_title)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap14_p1)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap14_p2)))

            add(TermsMainTitleViewData(getString(R.string.loan_contract_and_terms_cap15_title)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap15_p1)))

            // The last chapter adds a title and three paragraphs, which end at index 75.
            add(TermsMainTitleViewData(getString(R.string.loan_contract_and_terms_cap16_title)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap16_p1)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap16_p2)))
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_cap16_p3)))

            // This closing text is added as a plain description with no title before it. It
            // becomes the final row, at index 76, and sits directly after the last chapter's
            // paragraphs.
            add(TermsDescriptionViewData(getString(R.string.loan_contract_and_terms_final_terms)))
        }
        // The value returned is the MutableList built by apply, typed as a read-only List for the
        // adapter.
        return list
    }

    companion object
}
