/*
 * Shows the consents section of the timeline as a heading plus two card buttons. onViewCreated
 * marks the title as a heading, then sets up each button. Each button gets a button role, an icon
 * string, a title and a click listener. The listeners start SmartTransfersOpenFinanceActivity or
 * ConsentListActivity respectively. All views are found through requireActivity().findViewById,
 * not through the fragment's own view. They therefore resolve against the whole activity
 * hierarchy, which contains this fragment's layout once onViewCreated runs.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.timeline.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.openfinancecentral.R
import br.com.daldadex.iti.openfinancecentral.presentation.base.OpenFinanceCentralBaseFragment
import br.com.daldadex.iti.openfinancecentral.presentation.components.button.OpfcCardButton
import br.com.daldadex.iti.openfinancecentral.presentation.consents.ConsentListActivity
import br.com.daldadex.iti.openfinancecentral.presentation.smarttransfers.SmartTransfersOpenFinanceActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAsButton
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAsHeading

internal class TimelineDefenseConsentsFragment : OpenFinanceCentralBaseFragment(
    layoutId = R.layout.opfc_timeline_defense_consents_fragment
) {

    /**
     * This lookup is lazy and first forced in onViewCreated. requireActivity throws
     * IllegalStateException if the fragment is not attached at that point.
     */
    private val smartTransfersButton by lazy {
        requireActivity().findViewById<OpfcCardButton>(
            R.id.timeline_defense_consents_smart_transfers_button
        )
    }

    private val recurringSchedulesButton by lazy {
        requireActivity().findViewById<OpfcCardButton>(
            R.id.timeline_defense_consents_recurring_schedules_button
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Marks the title as a heading for accessibility services. Because the lookup goes through
        // the activity, the id must exist in the activity hierarchy.
        requireActivity().findViewById<View>(R.id.timeline_defense_consents_title).setAsHeading()

        setupButtons()
    }

    private fun setupButtons() {
        setupSmartTransfersButton()
        setupRecurringSchedulesButton()
    }

    private fun setupSmartTransfersButton() {
        smartTransfersButton.apply {
            setAsButton()

            // The icon is passed as a string resource, not as a drawable, along with the title
            // string.
            val cardIcon = resources.getString(R.string.iti_icon_itaufonts_foco_inovacao)
            val buttonTitle = resources.getString(R.string.opfc_consents_smart_transfers)
            setupButton(cardIcon, buttonTitle)
            // Each tap starts a new SmartTransfersOpenFinanceActivity, with no check for an
            // instance that is already open.
            setOnClickListener { openSmartTransfers() }
        }
    }

    private fun setupRecurringSchedulesButton() {
        recurringSchedulesButton.apply {
            setAsButton()

            val cardIcon = resources.getString(R.string.iti_icon_itaufonts_reload)
            val buttonTitle = resources.getString(R.string.opfc_consents_recurring_schedules)
            setupButton(cardIcon, buttonTitle)
            // The recurring schedules card opens the general consent list screen, not a dedicated
            // schedules screen.
            setOnClickListener { openConsentList() }
        }
    }

    private fun openSmartTransfers() {
        startActivity(Intent(context, SmartTransfersOpenFinanceActivity::class.java))
    }

    private fun openConsentList() {
        startActivity(Intent(context, ConsentListActivity::class.java))
    }
}
