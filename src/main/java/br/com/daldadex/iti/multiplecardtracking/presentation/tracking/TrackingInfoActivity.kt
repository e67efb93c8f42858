/*
 * Shows one card-delivery status screen built entirely from a DeliveryDetails object passed in the
 * launching intent, together with a card id and a migration flag. onCreate calls bindViews once,
 * which fills the texts, hides the buttons and secondary text whose strings are empty, wires the
 * clicks and hands the tracking list to TrackingInfoAdapter. Button clicks pass their link string
 * to handleRoute, which maps a fixed set of route strings to other screens and ignores anything
 * else. Links tapped inside the list come back through openRoute and are handed to an external
 * viewer.
 */
package br.com.daldadex.iti.multiplecardtracking.presentation.tracking

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.presentation.base.BaseInjectActivity
import br.com.daldadex.iti.multiplecard.presentation.cardunlockflow.UnlockingDoubleCheckActivity
import br.com.daldadex.iti.multiplecard.presentation.cardunlockflow.UnlockingWaitActivity
import br.com.daldadex.iti.multiplecard.routes.MultipleCardExternalRoutes
import br.com.daldadex.iti.multiplecardtracking.domain.entity.TrackingStatusBO
import br.com.daldadex.iti.multiplecardtracking.presentation.adapter.TrackingInfoAdapter
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import com.elrerix.headerview.ItiHeaderView
import org.koin.android.ext.android.inject

class TrackingInfoActivity : BaseInjectActivity(R.layout.activity_tracking_info), TrackingInfoAdapter.OnDeliveryClick {

    /**
     * A missing or non-Long "card_id" extra falls back to 0, and that value is forwarded unchanged
     * to the checkout and unlock screens.
     */
    private val cardId by lazy { intent.extras?.get("card_id") as? Long ?: 0L }

    /**
     * A missing or wrongly typed extra yields a default-constructed DeliveryDetails, so bindViews
     * still has an object to read.
     */
    private val trackingInfo by lazy {
        intent.extras?.get("tracking_info") as? TrackingStatusBO.DeliveryDetails
            ?: TrackingStatusBO.DeliveryDetails()
    }

    /**
     * Read only to be forwarded to TrackingCheckoutActivity in openUnlockOutOfTime; it defaults to
     * false when absent.
     */
    private val extraOnMigration by lazy {
        intent.extras?.get("extra_on_migration") as? Boolean ?: false
    }

    private val externalRoutes: MultipleCardExternalRoutes by inject()

    /**
     * These views are looked up lazily on first access, which happens in bindViews after
     * super.onCreate has run.
     */
    private val titleText by lazy { findViewById<IdsText>(R.id.tracking_info_ids_title) }

    private val descriptionText by lazy { findViewById<IdsText>(R.id.tracking_info_ids_description) }

    private val secondaryDescriptionText by lazy { findViewById<IdsText>(R.id.tracking_info_ids_secondary_description) }

    private val headerView by lazy { findViewById<ItiHeaderView>(R.id.tracking_header_view) }

    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.tracking_info_recycler) }

    private val buttonCardNotArrive by lazy { findViewById<IdsMainButton>(R.id.tracking_info_btn_card_not_arrive) }

    private val buttonCard by lazy { findViewById<IdsMainButton>(R.id.tracking_info_btn_card) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindViews()
    }

    private fun bindViews() {
        titleText.text = trackingInfo.title
        descriptionText.text = trackingInfo.description

        // Each button's visibility depends only on its title, so a button with an empty title
        // stays hidden even if its link is set.
        buttonCard.isVisible = trackingInfo.buttonTitle.isNotEmpty()
        buttonCardNotArrive.isVisible = trackingInfo.secondaryButtonTitle.isNotEmpty()
        buttonCardNotArrive.text = trackingInfo.secondaryButtonTitle
        buttonCard.text = trackingInfo.buttonTitle

        val isVisibleSecondary = trackingInfo.secondaryDescription.isNotEmpty()

        secondaryDescriptionText.isVisible = isVisibleSecondary
        secondaryDescriptionText.text = trackingInfo.secondaryDescription

        // Both buttons send their own link to handleRoute, so what a tap does depends only on that
        // link string.
        InstrumentationCallbacks.setOnClickListenerCalled(buttonCard) { openCardRoute(it) }
        InstrumentationCallbacks.setOnClickListenerCalled(buttonCardNotArrive) { openNotArriveRoute(it) }

        headerView.setIconLeftContentDescription(getString(R.string.card_presentation_back))
        headerView.setOnIconLeftClickListener {
            onBackPressed()
        }

        // The activity passes itself as the adapter's OnDeliveryClick, so taps on list items
        // arrive in openRoute.
        val adapter = TrackingInfoAdapter(trackingInfo.trackingInfo, this)

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()

    }

    private fun openCardRoute(view: View) {
        handleRoute(trackingInfo.buttonLink)
    }

    private fun openNotArriveRoute(view: View) {
        handleRoute(trackingInfo.secondaryButtonLink)
    }

    /**
     * Sends ACTION_VIEW with the route parsed as a URI and the type "text/html". If no app can
     * handle it, ActivityNotFoundException is caught and the tap does nothing.
     */
    override fun openRoute(route: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(Uri.parse(route), "text/html")
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            return
        }
    }

    /**
     * Matching is by exact string. For example, "iti/flow/v1/itau-card" opens card options with
     * isCardTracking true, while its "-not-delivered" variant passes false. Any other value,
     * including an empty link, is ignored.
     */
    private fun handleRoute(route: String) {
        when (route) {
            "iti/multiple/v1/unlock-out-of-time" -> openUnlockOutOfTime()
            "iti/multiple/v1/unlock-on-time" -> openUnlockOnTime()
            "iti/flow/v1/itau-card-not-delivered" -> openCardFlow(false)
            "iti/flow/v1/itau-card" -> openCardFlow(true)
            "iti/flow/v1/unlock-card" -> openUnlockCardFlow()
            "iti/prepaid/v1/virtual-card" -> openVirtualCard()
            else -> return
        }
    }

    private fun openUnlockOnTime() {
        startActivity(Intent(this, UnlockingWaitActivity::class.java))
    }

    private fun openCardFlow(isCardTracking: Boolean) {
        startActivity(externalRoutes.openCardOptions(this, isCardTracking))
    }

    /**
     * Opens checkout with out_time_delivery fixed to false, forwarding cardId and extraOnMigration
     * from this screen's own intent.
     */
    private fun openUnlockOutOfTime() {
        val intent = Intent(this, TrackingCheckoutActivity::class.java)
        intent.putExtra("card_id", cardId)
        intent.putExtra("out_time_delivery", false)
        intent.putExtra("extra_on_migration", extraOnMigration)
        startActivity(intent)
    }

    private fun openVirtualCard() {
        startActivity(externalRoutes.openCardLimits(this))
    }

    /**
     * Forwards cardId, with is_not_tracking_route set to false.
     */
    private fun openUnlockCardFlow() {
        val intent = Intent(this, UnlockingDoubleCheckActivity::class.java)
        intent.putExtra("card_id", cardId)
        intent.putExtra("is_not_tracking_route", false)
        startActivity(intent)
    }
}
