/*
 * Shows the recurring-incentive platform descriptions in a list, with a back button and a button
 * that opens the conditions and rules. onViewCreated attaches the adapter and click listeners,
 * then starts collecting descriptions from the view model into that adapter. The host activity
 * must be a PrepaidRecurringIncentiveActivity, or the screen-tracking cast throws.
 */
package br.com.daldadex.iti.prepaid.feat.recurringincentive

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.prepaid.R
import br.com.daldadex.iti.prepaid.feat.recurringincentive.adapter.PlatformDescriptionAdapter
import br.com.daldadex.iti.prepaid.feat.recurringincentive.viewmodel.IncentivePlatformsViewModel
import br.com.daldadex.iti.prepaid.navigation.openConditionsRules
import br.com.daldadex.iti.prepaid.di.PrepaidKoinComponent
import br.com.daldadex.iti.sdk.itiktxcore.extensions.requestAccessibilityFocus
import com.daldadex.ids.components.IdsMainButton
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlatformsFragment : Fragment(R.layout.fragment_platforms), PrepaidKoinComponent {

    /**
     * Each view is looked up on first access through view!!, so these must only be read once the
     * fragment's view exists.
     */
    private val backButton: IdsMainButton by lazy { view!!.findViewById<View>(R.id.btn_icon_back) as IdsMainButton }
    private val conditionsRulesButton: IdsMainButton by lazy { view!!.findViewById<View>(R.id.btn_conditions_rules) as IdsMainButton }
    private val platformsRecycler: RecyclerView by lazy { view!!.findViewById<View>(R.id.rv_platforms_description) as RecyclerView }

    private val adapter: PlatformDescriptionAdapter = PlatformDescriptionAdapter()

    private val viewModel: IncentivePlatformsViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
        setupClickListeners()
        setupData()
        (requireActivity() as PrepaidRecurringIncentiveActivity).trackScreen(javaClass.simpleName)
    }

    override fun onResume() {
        super.onResume()
        // Focus returns to the back button on every resume, not just the first.
        backButton.requestAccessibilityFocus()
    }

    private fun setupClickListeners() {
        backButton.setOnClickListener { requireActivity().onBackPressed() }
        conditionsRulesButton.setOnClickListener {
            requireActivity().apply {
                openConditionsRules(this)
                // The host activity is closed after opening the conditions screen, so going back
                // does not return here.
                finish()
            }
        }
    }

    private fun setupAdapter() {
        platformsRecycler.adapter = adapter
    }

    private fun setupData() {
        // Collection only runs while the fragment is resumed, and each emitted list replaces the
        // adapter's contents.
        lifecycleScope.launchWhenResumed {
            viewModel.platformDescriptions().collect { adapter.submitList(it) }
        }
    }
}
