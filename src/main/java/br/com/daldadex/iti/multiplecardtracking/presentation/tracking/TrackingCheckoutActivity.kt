/*
 * Shows a tracking checkout screen. On creation it wires the header and two buttons, starts
 * collecting the view model's state, and then requests the item list, passing the
 * out_time_delivery extra. Only a Success result fills the recycler. Both buttons branch on
 * isTrackingRoute(): when it is true, they open card options through the injected routes with an
 * arrival flag; otherwise they start the delivery-overdue or unlock double-check screen with
 * card_id. Intent extras are read lazily, with defaults.
 */
package br.com.daldadex.iti.multiplecardtracking.presentation.tracking

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.domain.entity.tracking.TrackingCheckoutItem
import br.com.daldadex.iti.multiplecard.presentation.base.BaseInjectActivity
import br.com.daldadex.iti.multiplecard.presentation.cardunlockflow.UnlockingDoubleCheckActivity
import br.com.daldadex.iti.multiplecard.presentation.deliveryoverdue.DeliveryOverdueActivity
import br.com.daldadex.iti.multiplecard.result.Result
import br.com.daldadex.iti.multiplecard.routes.MultipleCardExternalRoutes
import br.com.daldadex.iti.multiplecardtracking.presentation.viewmodel.TrackingCheckoutViewModel
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsSimpleListAdapter
import com.elrerix.headerview.ItiHeaderView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TrackingCheckoutActivity : BaseInjectActivity(R.layout.activity_tracking_checkout) {

    private val headerView: ItiHeaderView by lazy {
        findViewById(R.id.tracking_header_view)
    }

    private val recycler: RecyclerView by lazy {
        findViewById(R.id.tracking_checkout_recycler)
    }

    private val btnCardNotArrive: IdsMainButton by lazy {
        findViewById(R.id.tracking_checkout_btn_card_not_arrive)
    }

    private val btnCard: IdsMainButton by lazy {
        findViewById(R.id.tracking_checkout_btn_card)
    }

    private val viewModel: TrackingCheckoutViewModel by viewModel()
    /**
     * Falls back to false when the extra is missing or is not a Boolean.
     */
    private val onMigration: Boolean by lazy {
        (intent.extras?.get("extra_on_migration") as? Boolean)
            ?: false
    }

    private val routes: MultipleCardExternalRoutes by inject()

    /**
     * The as? Long cast means an extra stored as an Int, for example 5, yields 0L, as does a
     * missing extra.
     */
    private val cardId: Long by lazy { (intent.extras?.get("card_id") as? Long) ?: 0L }

    /**
     * Unlike onMigration, this defaults to true when the extra is absent.
     */
    private val outTimeDelivery: Boolean by lazy {
        (intent.extras?.get("out_time_delivery") as? Boolean) ?: true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        // The collector is launched before the request, so the request's result is delivered
        // through state to setupList.
        observeState()
        viewModel.getTrackingCheckoutItemList(outTimeDelivery)
    }

    private fun observeState(): Job = lifecycleScope.launchWhenCreated {
        // Results other than Success are ignored, so the list stays empty while loading or on
        // failure.
        viewModel.state.collect { result ->
            when (result) {
                is Result.Success -> setupList(result.data)
                else -> Unit
            }
        }
    }

    private fun setupViews() {
        headerView.setIconLeftContentDescription(getString(R.string.card_presentation_back))
        headerView.setOnIconLeftClickListener {
            onBackPressed()
        }
        InstrumentationCallbacks.setOnClickListenerCalled(btnCardNotArrive) {
            onCardNotArriveClick(it)
        }

        InstrumentationCallbacks.setOnClickListenerCalled(btnCard) {
            onCardClick(it)
        }
    }

    private fun onCardNotArriveClick(view: View) {
        if (isTrackingRoute()) {
            // Passes false because this button means the card has not arrived.
            openCardOptions(false)
        } else {
            // Forwards card_id and the migration flag so the overdue screen keeps the same
            // context.
            Intent(this, DeliveryOverdueActivity::class.java).apply {
                putExtra("card_id", cardId)
                putExtra("extra_on_migration", onMigration)
                startActivity(this)
            }
        }
    }

    private fun onCardClick(view: View) {
        if (isTrackingRoute()) {
            // Passes true because this button means the card has arrived.
            openCardOptions(true)
        } else {
            Intent(this, UnlockingDoubleCheckActivity::class.java).apply {
                putExtra("card_id", cardId)
                // Always sends false for is_not_tracking_route, since this branch runs only when
                // isTrackingRoute() is false.
                putExtra("is_not_tracking_route", false)
                startActivity(this)
            }
        }
    }

    private fun openCardOptions(hasArrivedAtAddress: Boolean) {
        startActivity(routes.openCardOptions(this, hasArrivedAtAddress))
    }

    private fun setupList(list: List<TrackingCheckoutItem>) {
        // A new layout manager and adapter are set on each Success emission, replacing earlier
        // ones.
        recycler.layoutManager = LinearLayoutManager(this)
        // Only the first item's data is shown. first() throws on an empty list, so a Success must
        // carry at least one item.
        recycler.adapter = IdsSimpleListAdapter(list.first().idsSimpleListData)
    }

}
