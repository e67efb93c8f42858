/*
 * Shows the FeatureBO restrictions passed in the launching intent as a single-column list; tapping
 * an item opens a web view for that item's deeplink. The header's left icon, the keep-registered
 * button and system back all go through onBackPressed. That method first routes to the main screen
 * when the intent flag asks for it, then always finishes.
 */
package br.com.daldadex.iti.deleteaccount.presentation.restrictions

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.deleteaccount.R
import br.com.daldadex.iti.deleteaccount.di.DeleteAccountKoinComponent
import br.com.daldadex.iti.deleteaccount.domain.models.FeatureBO
import br.com.daldadex.iti.deleteaccount.routes.DeleteAccountRouter
import br.com.daldadex.iti.deleteaccount.tracker.DeleteAccountTracker
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.bindAdapter
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityAction
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import com.elrerix.headerview.ItiHeaderView
import org.koin.android.ext.android.inject

internal class AccountCancellationRestrictionsActivity : BaseComponentCoreActivity(R.layout.da_activity_account_cancellation_restrictions), DeleteAccountKoinComponent {

    private val tracker by inject<DeleteAccountTracker>()

    private val router: DeleteAccountRouter by inject()

    /**
     * The views are resolved lazily by id on first use, which happens in onCreate after
     * super.onCreate.
     */
    private val header by lazy { findViewById<ItiHeaderView>(R.id.header) }

    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.rvRestrictions) }

    private val tvRestrictionsScreenTitle by lazy { findViewById<TextView>(R.id.tvRestrictionsScreenTitle) }

    private val btKeepRegistered by lazy { findViewById<TextView>(R.id.btKeepRegistered) }

    private val tvActiveContracts by lazy { findViewById<TextView>(R.id.tvActionsList) }

    /**
     * This is read on first use in setupRecyclerView. The result is cast to a non-null List, so a
     * missing extra fails at that cast.
     */
    private val restrictions: List<FeatureBO> by lazy {
        intent.getParcelableArrayListExtra<FeatureBO>("bc18bd712dbd") as List<FeatureBO>
    }

    /**
     * This is false when there are no extras or the key is absent.
     */
    private val shouldFinishActivitiesStack: Boolean by lazy {
        intent.extras?.getBoolean("ea14f484a4a2") ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The pending-list event is tracked once per onCreate, so each recreation tracks it again.
        tracker.trackPendingList()
        setupAccessibility()
        setupRecyclerView()
        setupButton()
    }

    private fun setupRecyclerView() {
        recyclerView?.bindAdapter(
            context = this,
            adapter = RestrictionsAdapter(restrictions) {
                // This sends the tapped item's deeplink to the router's web view, not the item's
                // description.
                router.navigateToWebView(this, it.deeplink)
            },
            hasFixedSize = true,
            spanCount = 1
        )
    }

    private fun setupButton() {
        header.setOnIconLeftClickListener { onBackPressed() }
        btKeepRegistered.setOnClickListener { onBackPressed() }
    }

    private fun setupAccessibility() {
        btKeepRegistered.setAccessibilityAction()
        tvActiveContracts.setAccessibilityHeading()
        tvRestrictionsScreenTitle.setAccessibilityHeading()
    }

    override fun onBackPressed() {
        // Navigating to main does not end this screen, so finish below still runs in both
        // branches.
        if (shouldFinishActivitiesStack) {
            router.navigateToMain(this)
        }
        finish()
    }

    companion object
}
