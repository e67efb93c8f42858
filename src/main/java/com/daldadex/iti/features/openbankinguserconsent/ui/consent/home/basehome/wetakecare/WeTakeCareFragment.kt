/*
 * Fills an information screen in the consent flow with two titled items read from the shared base
 * consent view model, then sends the user back toward the consent home. onViewCreated runs three
 * steps in order: it sets the texts, marks the headings for accessibility, then wires the click
 * handlers. The close icon, the understood button and the back press all call one method that sets
 * a navigation result.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.basehome.wetakecare

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.daldadex.iti.core.extensions.setAccessibilityHidden
import com.daldadex.iti.core.extensions.setAccessibilityLabel
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.extensions.setNavigationResult
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentFragment

class WeTakeCareFragment : BaseConsentFragment(R.layout.fragment_we_take_care) {
    /**
     * Every view below is found through the activity, not the fragment's own view, so an access
     * must come after the layout is attached. The lookup runs on every access, so it always finds
     * the views of the current fragment view.
     */
    private val iconCloseView: AppCompatTextView get() = run {
        requireActivity().findViewById(R.id.iconClose)
    }
    private val headerTitleView: AppCompatTextView get() = run {
        requireActivity().findViewById(R.id.tvWeTakeCareHeaderTitle)
    }
    private val firstIconView: AppCompatTextView get() = run {
        requireActivity().findViewById(R.id.tvFirstIcon)
    }
    private val firstTitleView: AppCompatTextView get() = run {
        requireActivity().findViewById(R.id.tvFirstTitle)
    }
    private val firstDescriptionView: AppCompatTextView get() = run {
        requireActivity().findViewById(R.id.tvFirstDescription)
    }
    private val secondIconView: AppCompatTextView get() = run {
        requireActivity().findViewById(R.id.tvSecondIcon)
    }
    private val secondTitleView: AppCompatTextView get() = run {
        requireActivity().findViewById(R.id.tvSecondTitle)
    }
    private val secondDescriptionView: AppCompatTextView get() = run {
        requireActivity().findViewById(R.id.tvSecondDescription)
    }
    private val understoodButtonView: AppCompatButton get() = run {
        requireActivity().findViewById(R.id.btnUnderstood)
    }

    /**
     * Each step runs after super.onViewCreated, because every view property looks itself up when
     * it is read.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateWidget()
        initAccessibility()
        initListeners()
    }

    private fun updateWidget() {
        // When getWeTakeCare returns null, nothing is assigned, so each view keeps whatever text
        // it already had.
        with(baseConsentViewModel.getWeTakeCare()) {
            this?.let { safeValue ->
                headerTitleView.text = safeValue.title
                firstIconView.text = safeValue.firstItemIcon
                firstTitleView.text = safeValue.firstItemTitle
                firstDescriptionView.text = safeValue.firstItemDescription
                secondIconView.text = safeValue.secondItemIcon
                secondTitleView.text = safeValue.secondItemTitle
                secondDescriptionView.text = safeValue.secondItemDescription
            }
        }
    }

    private fun initListeners() {
        iconCloseView.setOnClickListener {
            onIconCloseClick()
        }
        // The close icon stays clickable but is hidden from accessibility services, so screen
        // reader users leave through the button or back instead.
        iconCloseView.setAccessibilityHidden()
        understoodButtonView.setOnClickListener {
            onUnderstoodButtonClick()
        }
    }

    private fun initAccessibility() {
        // Only the header and the two item titles are marked as headings; the icons and
        // descriptions get no label call here.
        headerTitleView.setAccessibilityLabel(isHeader = true, label = "", importantForAccessibility = 1)
        firstTitleView.setAccessibilityLabel(isHeader = true, label = "", importantForAccessibility = 1)
        secondTitleView.setAccessibilityLabel(isHeader = true, label = "", importantForAccessibility = 1)
    }

    private fun onIconCloseClick() {
        returnToHomeV2()
    }

    private fun onUnderstoodButtonClick() {
        returnToHomeV2()
    }

    /**
     * The system back press takes the same path as the close icon and the button, so every way out
     * sets the same result.
     */
    override fun handleBackPressed() {
        returnToHomeV2()
    }

    /**
     * The key is read from a string resource, so any code reading this result must use that same
     * resource; the value set is always true.
     */
    private fun returnToHomeV2() {
        setNavigationResult(
            key = getString(R.string.navigation_component_back_to_home_v2_key_saved_state_handle),
            value = true
        )
    }

    /**
     * Only calls super; the views need no release here because none of them is stored in a field.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
