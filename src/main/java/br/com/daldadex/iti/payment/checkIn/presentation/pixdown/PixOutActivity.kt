/*
 * Shows a screen with an illustration, a subtitle and a list of actions, all driven by
 * PixOutViewModel. onCreate inflates the layout, starts coroutines collecting the view model's
 * state and events, then passes two intent extras to loadState. Each TedOutState emission sets the
 * subtitle and rebuilds the action list, whose items call back into the view model on click. The
 * view model answers with PixOutEvent values, which the activity turns into calls on the injected
 * external routes.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.pixdown

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.payment.checkIn.R
import br.com.daldadex.iti.payment.checkIn.init.routes.PaymentCheckInExternalRoutes
import br.com.daldadex.iti.payment.checkIn.presentation.BaseInjectActivity
import br.com.daldadex.iti.payment.checkIn.presentation.util.ClickableDataItemView
import br.com.daldadex.iti.payment.checkIn.presentation.util.createClickableDataItem
import br.com.daldadex.iti.payment.checkIn.presentation.util.getThemeDrawable
import com.daldadex.ids.components.IdsActionListAdapter
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class PixOutActivity : BaseInjectActivity() {
    private val externalRoutes: PaymentCheckInExternalRoutes by inject()
    private val viewModel: PixOutViewModel by viewModel()
    /**
     * Views are resolved lazily, so none may be touched before setContentView runs in onCreate.
     */
    private val pixOutImage by lazy { findViewById<AppCompatImageView>(R.id.image_pix_out) }
    private val subtitle by lazy { findViewById<IdsText>(R.id.subtitle_pix_out) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recycler_view_pix_out) }
    private val navigationHeader by lazy { findViewById<IdsNavigationHeader>(R.id.navigation_header_pix_out) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payment_checkin_activity_pix_out)
        // Collectors start before setupViews calls loadState, so whatever loadState emits already
        // has a collector.
        startCollectors()
        setupViews()
    }

    private fun startCollectors() {
        collectTedState()
        collectPixEvents()
    }

    private fun collectPixEvents() {
        lifecycleScope.launch {
            viewModel.pixOutEvents.collect {
                when (it) {
                    is PixOutViewModel.PixOutEvent.OpenOpenBarcodePayment -> externalRoutes.openSettings(
                        this@PixOutActivity
                    )

                    is PixOutViewModel.PixOutEvent.OpenAgencyAccountTransfer -> externalRoutes.openCamera(
                        this@PixOutActivity,
                        false
                    )
                }
            }
        }
    }

    private fun collectTedState() {
        lifecycleScope.launch {
            // A StateFlow hands its current value to a new collector first, so the screen may
            // render once before loadState runs.
            viewModel.tedOutState.collect {
                subtitle.text = it.subtitle

                // A new adapter is built on every emission, replacing the previous list instead of
                // updating it.
                setupActionList(it.shouldDisplayButton)
            }
        }
    }

    private fun setupViews() {
        applyBackground()
        setupBackClick()
        initState()
    }

    private fun setupBackClick() {
        navigationHeader.setOnBackClick { _: View -> viewModel.onBackClicked(); onBackPressed() }
    }

    private fun applyBackground() {
        // If the theme resolves no drawable for this attribute, the image keeps its layout
        // background.
        getThemeDrawable(
            R.attr.ids_illustration_hero_feedbackPixKeyError_onLight
        )?.let {
            pixOutImage.background = it
        }
    }

    private fun initState() {
        // Missing extras fall back to false and an empty subtitle.
        val tedMode = intent.extras?.getBoolean("TED_MODE") ?: false
        val newSubtitle = intent.extras?.getString("PIX_OUT_SUBTITLE") ?: ""

        viewModel.loadState(tedMode, newSubtitle)

    }

    private fun setupActionList(tedMode: Boolean) {
        val actionList: MutableList<ClickableDataItemView> = buildActionList(tedMode)

        // The click lambda indexes the same list given to the adapter, so position 0 is the
        // barcode item and position 1, when present, the agency item.
        recyclerView.adapter =
            IdsActionListAdapter(actionList, onClick = { _, position -> actionList[position].onClick() })
    }

    private fun buildActionList(tedMode: Boolean): MutableList<ClickableDataItemView> {
        val listItemBarCodePayment = createClickableDataItem(
            R.string.payment_checkin_barcode_payment,
            null,
            R.attr.ids_icon_barCode_base,
            tedMode
        ) {
            viewModel.onBarcodePaymentClicked()
        }
        val listItemAgencyAccount = createClickableDataItem(
            R.string.payment_checkin_use_agency_and_account,
            R.string.payment_checkin_via_ted,
            R.attr.ids_icon_company_base,
            false
        ) {
            viewModel.onAgencyAccountClicked()
        }

        // Example: tedMode true gives two items, barcode then agency account; false gives the
        // barcode item alone.
        val actionList = mutableListOf(listItemBarCodePayment)
        if (tedMode) {
            actionList.add(listItemAgencyAccount)
        }
        return actionList
    }

    companion object
}
