/*
 * Shows a screen of terms-and-conditions text as a vertical RecyclerView list built from string
 * resources, and decides how the screen is left. The boolean that createArguments stores is read
 * back in onViewCreated under the same string-resource key and kept in returnWithResult. The
 * system back press (registered in onCreate) and the close icon click (registered in
 * onViewCreated) both go through navigateBack, which reads that flag when it runs. Views are found
 * through the activity rather than through a held binding, so the fragment keeps no view
 * references between calls.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.basehome.termsandconditions

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.core.base.BaseCoreFragment
import com.daldadex.iti.core.extensions.announceAccessibility
import com.daldadex.iti.core.extensions.setHeadingAccessibility
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.extensions.popBackStackOrFinishActivity
import com.daldadex.iti.features.openbankinguserconsent.extensions.setNavigationResult
import com.daldadex.iti.features.openbankinguserconsent.model.domain.TermsDescriptionTransactionViewData
import com.daldadex.iti.features.openbankinguserconsent.model.domain.TermsDescriptionViewData
import com.daldadex.iti.features.openbankinguserconsent.model.domain.TermsItemTitleViewData
import com.daldadex.iti.features.openbankinguserconsent.model.domain.TermsTitleViewData
import com.daldadex.iti.features.openbankinguserconsent.model.domain.TermsViewData
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.adapter.TermsAndConditionsAdapter

class TermsAndConditionsFragment :
    BaseCoreFragment(R.layout.fragment_terms_and_conditions, false) {

    companion object {

        /**
         * The key is a string resource, not a constant, so a Context is needed to resolve it, and
         * onViewCreated must resolve the same resource to read the value back. For example,
         * createArguments(true, ctx) yields a one-entry Bundle mapping that key to true.
         */
        fun createArguments(returnWithResult: Boolean, context: Context): Bundle {
            return bundleOf(
                context
                    .getString(R.string.navigation_component_args_terms_and_conditions) to returnWithResult
            )
        }
    }

    /**
     * This stays false until onViewCreated runs, because the back callback can be registered
     * earlier in onCreate. A back press handled before onViewCreated therefore takes the
     * non-result branch.
     */
    private var returnWithResult = false

    /**
     * These lookups search the activity's views, not this fragment's view. They run on every
     * access, so they always find the views of the current fragment view.
     */
    private val titleView get() = run {
        // If the id is missing from the activity's hierarchy, findViewById returns null, and the
        // first member call on the result throws.
        requireActivity().findViewById<AppCompatTextView>(R.id.tvTermsAndConditionsHeaderTitle)
    }
    private val closeIconView get() = run {
        requireActivity().findViewById<AppCompatTextView>(R.id.iconCloseTerms)
    }
    private val termsRecyclerView get() = run {
        requireActivity().findViewById<RecyclerView>(R.id.rvTermsAndConditions)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this fragment as the LifecycleOwner ties the callback to the fragment's
        // lifecycle. The callback is only active while the fragment is at least started, and it is
        // removed when the fragment is destroyed. Because the callback is created enabled, it
        // takes over the default back handling, so navigateBack alone decides what a back press
        // does.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The value falls back to false in two cases: when there are no arguments (the elvis
        // operator) and when the key is absent (getBoolean's own default). Any caller that skipped
        // createArguments gets the pop path.
        returnWithResult = arguments?.getBoolean(
            getString(R.string.navigation_component_args_terms_and_conditions)
        ) ?: false
        setupAccessibility()
        setupCloseClick()
        setupRecyclerView()
    }

    private fun setupAccessibility() {
        // The empty contentDescription and the value 1 go to a project extension. The value 1
        // matches View.IMPORTANT_FOR_ACCESSIBILITY_YES.
        titleView.setHeadingAccessibility(
            isHeading = true,
            contentDescription = "",
            importantForAccessibility = 1
        )
        closeIconView.announceAccessibility()
    }

    private fun setupCloseClick() {
        closeIconView.setOnClickListener {
            navigateBack()
        }
    }

    private fun setupRecyclerView() {
        termsRecyclerView.apply {
            // LinearLayoutManager's default orientation is vertical, so entries stack top to
            // bottom in list order.
            layoutManager = LinearLayoutManager(activity)
            // A new adapter and a freshly built list are created each time the view is created, so
            // the texts are re-read from resources after every view recreation.
            adapter = TermsAndConditionsAdapter(
                termsItems = buildTermsList()
            )
        }
    }

    /**
     * This is shared by the back callback and the close icon. Both exits must behave the same, so
     * changes belong here rather than in either caller.
     */
    private fun navigateBack() {
        if (returnWithResult) {
            // In this branch only setNavigationResult is called, with the value true under the
            // saved-state key. This method does not pop the back stack itself.
            setNavigationResult(
                getString(R.string.navigation_component_back_to_home_v2_key_saved_state_handle),
                true
            )
        } else {
            popBackStackOrFinishActivity()
        }
    }

    /**
     * List order is display order. Each entry's wrapper class, not its resource name, is what
     * distinguishes it for the adapter. For example, several "subtitle" resources are wrapped as
     * TermsDescriptionViewData, while description_4_2 is wrapped as TermsItemTitleViewData. Every
     * getString call needs the fragment to be attached, which holds here because the only caller
     * runs from onViewCreated.
     */
    private fun buildTermsList(): ArrayList<TermsViewData> {
        return arrayListOf(
            TermsTitleViewData(getString(R.string.open_banking_terms_title)),
            TermsDescriptionViewData(getString(R.string.open_banking_subtitle_importante)),
            TermsDescriptionViewData(getString(R.string.open_banking_description_importante_1)),
            TermsItemTitleViewData(getString(R.string.open_banking_subtitle_1)),
            TermsDescriptionViewData(getString(R.string.open_banking_subtitle_1_1)) ,
            TermsDescriptionViewData(getString(R.string.open_banking_description_1_2)) ,
            TermsDescriptionViewData(getString(R.string.open_banking_description_1_3)) ,
            TermsItemTitleViewData(getString(R.string.open_banking_subtitle_2)),
            TermsDescriptionViewData(getString(R.string.open_banking_description_2_1)),
            TermsDescriptionViewData(getString(R.string.open_banking_description_2_2)),
            TermsDescriptionViewData(getString(R.string.open_banking_subtitle_importante2)),
            TermsDescriptionViewData(getString(R.string.open_banking_description_importante2_1)),
            TermsDescriptionViewData(getString(R.string.open_banking_description_importante2_2)),
            TermsDescriptionViewData(getString(R.string.open_banking_subtitle_porexemplo)),
            TermsDescriptionViewData(getString(R.string.open_banking_description_porexemplo_1)),
            TermsDescriptionViewData(getString(R.string.open_banking_description_porexemplo_2)),
            TermsDescriptionViewData(getString(R.string.open_banking_description_porexemplo_3)),
            TermsItemTitleViewData(getString(R.string.open_banking_subtitle_3)),
            TermsDescriptionViewData(getString(R.string.open_banking_description_3_1)),
            TermsDescriptionViewData(getString(R.string.open_banking_description_3_2)),
            TermsDescriptionViewData(getString(R.string.open_banking_description_3_3)),
            TermsDescriptionViewData(getString(R.string.open_banking_subtitle_dados_transacionais)),

            TermsDescriptionTransactionViewData(getString(R.string.open_banking_description_transaction_1_0)),
            TermsDescriptionTransactionViewData(getString(R.string.open_banking_description_transaction_1_1)),
            TermsDescriptionTransactionViewData(getString(R.string.open_banking_description_transaction_1_2)),
            TermsDescriptionTransactionViewData(getString(R.string.open_banking_description_transaction_1_3)),
            TermsDescriptionTransactionViewData(getString(R.string.open_banking_description_transaction_1_4)),
            TermsDescriptionViewData(getString(R.string.open_banking_subtitle_importantesaber)),
            TermsDescriptionViewData(getString(R.string.open_banking_description_importantesaber_1)),
            TermsDescriptionViewData(getString(R.string.open_banking_description_importantesaber_2)),
            TermsItemTitleViewData(getString(R.string.open_banking_subtitle_4)),
            TermsDescriptionViewData(getString(R.string.open_banking_description_4_1)),
            TermsItemTitleViewData(getString(R.string.open_banking_description_4_2)),
            TermsDescriptionViewData(getString(R.string.open_banking_description_4_3_1)),
            TermsDescriptionViewData(getString(R.string.open_banking_description_4_3_2)),
            TermsDescriptionViewData(getString(R.string.open_banking_description_4_3_3)),
            TermsDescriptionViewData(getString(R.string.open_banking_description_4_3_4)),
            TermsDescriptionViewData(getString(R.string.open_banking_description_4_3_5)),
            TermsDescriptionViewData(getString(R.string.open_banking_description_4_3_6)),
            TermsItemTitleViewData(getString(R.string.open_banking_subtitle_5)),
            TermsDescriptionViewData(getString(R.string.open_banking_description_5_1)),
            TermsDescriptionViewData(getString(R.string.open_banking_description_5_2)),
            TermsItemTitleViewData(getString(R.string.open_banking_subtitle_6)),
            TermsDescriptionViewData(getString(R.string.open_banking_description_6_1)),
            TermsDescriptionViewData(getString(R.string.open_banking_description_6_3)),
            TermsDescriptionViewData(getString(R.string.open_banking_description_6_4)),
            TermsDescriptionViewData(getString(R.string.open_banking_description_6_5)),
            TermsItemTitleViewData(getString(R.string.open_banking_subtitle_7)),
            TermsDescriptionViewData(getString(R.string.open_banking_description_7_1)),
            TermsDescriptionViewData(getString(R.string.open_banking_description_7_2)),
            TermsDescriptionViewData(getString(R.string.open_banking_description_7_3)),
            TermsDescriptionViewData(getString(R.string.open_banking_description_7_4)),
            TermsItemTitleViewData(getString(R.string.open_banking_subtitle_8)),
            TermsDescriptionViewData(getString(R.string.open_banking_description_8_1)),

        )
    }

    /**
     * No view references are stored in fields, since the getters look views up on each access, so
     * nothing needs clearing here beyond the base class call.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
