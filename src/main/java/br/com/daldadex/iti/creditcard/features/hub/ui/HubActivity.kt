/*
 * Shows the hub and binds each section to the matching LiveData of HubViewModel. onCreate inflates
 * the layout through the lazy binding and hands the header to its sheet delegate. It then
 * subscribes to every section, and only after that asks for the load. Each observer stores the new
 * state in a property and passes that property's reference, with the state, to the section's
 * delegate. The services section does both steps through Kotlin property delegation. The
 * ServicesActions callbacks start the other screens.
 */
package br.com.daldadex.iti.creditcard.features.hub.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import br.com.daldadex.iti.creditcard.common.data.limitmanagement.CardLimitData
import br.com.daldadex.iti.creditcard.common.data.physicalcard.PhysicalCardStatus
import br.com.daldadex.iti.creditcard.common.presentation.State
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.databinding.HubActivityBinding
import br.com.daldadex.iti.creditcard.features.hub.data.CardServiceData
import br.com.daldadex.iti.creditcard.features.hub.data.mapper.AutomaticDebitStates
import br.com.daldadex.iti.creditcard.features.hub.data.mapper.TimelineSection
import br.com.daldadex.iti.creditcard.features.hub.data.model.BannerData
import br.com.daldadex.iti.creditcard.features.hub.domain.model.Invoice
import br.com.daldadex.iti.creditcard.features.hub.presentation.HubViewModel
import br.com.daldadex.iti.creditcard.features.hub.ui.delegates.BannersDelegate
import br.com.daldadex.iti.creditcard.features.hub.ui.delegates.HeaderSheetDelegate
import br.com.daldadex.iti.creditcard.features.hub.ui.delegates.InvoiceDelegate
import br.com.daldadex.iti.creditcard.features.hub.ui.delegates.LimitDelegate
import br.com.daldadex.iti.creditcard.features.hub.ui.delegates.ServicesDelegate
import br.com.daldadex.iti.creditcard.features.hub.ui.delegates.TimelineDelegate
import br.com.daldadex.iti.creditcard.features.hub.ui.delegates.TrackingDelegate
import br.com.daldadex.iti.creditcard.routes.CreditCardExternalRoutes
import br.com.daldadex.iti.creditcard.routes.CreditCardRoutes
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The credit card's hub: header with help sheet, banner, invoice, limit, services, physical card
 * tracking and timeline sections, each bound by its delegate from the view model's state.
 */
class HubActivity : BaseActivity(), ServicesDelegate.ServicesActions {

    /**
     * The first access inflates the layout and sets it as the content view, so the first read of
     * binding in onCreate is what puts the screen on display.
     */
    val binding by lazy {
        HubActivityBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val viewModel: HubViewModel by viewModel()
    private val routes: CreditCardRoutes by inject()
    private val externalRoutes: CreditCardExternalRoutes by inject()

    private val headerSheetDelegate: HeaderSheetDelegate by inject()
    private val bannersDelegate: BannersDelegate by inject()
    private val invoiceDelegate: InvoiceDelegate by inject()
    private val limitDelegate: LimitDelegate by inject()
    private val trackingDelegate: TrackingDelegate by inject()
    private val timelineDelegate: TimelineDelegate by inject()
    private val servicesDelegate: ServicesDelegate by inject()

    /**
     * Each assignment calls servicesDelegate's setValue, which is how the services state reaches
     * its delegate.
     */
    private var services: State<List<CardServiceData>> by servicesDelegate

    /**
     * Holds the latest state of each remaining section. They are lateinit because only the
     * observers set them, just before each one is handed to its delegate as a property reference.
     */
    private lateinit var banners: State<List<BannerData>>
    private lateinit var invoice: State<Pair<Invoice, AutomaticDebitStates>>
    private lateinit var cardLimit: State<CardLimitData>
    private lateinit var cardStatus: State<PhysicalCardStatus>
    private lateinit var timeline: State<List<TimelineSection>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding.header here triggers the lazy inflation before any observer is
        // registered.
        headerSheetDelegate.bindSheet(this, ::binding, binding.header)
        observeSections()
        // LiveData keeps its latest value, so the Loading states set here still reach the
        // observers once the screen is started.
        viewModel.loadHub()
    }

    private fun observeSections() {
        viewModel.banners.observe(this) { banners = it; bannersDelegate.resolveBinding(this, ::banners, it) }
        viewModel.invoice.observe(this) { invoice = it; invoiceDelegate.getValue(this, ::invoice, it) }
        viewModel.cardLimit.observe(this) { cardLimit = it; limitDelegate.setValue(this, ::cardLimit, it) }
        viewModel.physicalCardStatus.observe(this) { cardStatus = it; trackingDelegate.setValue(this, ::cardStatus, it) }
        viewModel.timeline.observe(this) { timeline = it; timelineDelegate.setValue(this, ::timeline, it) }
        viewModel.cardServices.observe(this) { services = it }
    }

    /** A banner's button: its analytics and deep link go through the view model; "true" in closeHub closes the hub. */
    fun executeBannerAction(code: String, requestLabel: String, redirectUrl: String, closeHub: String) {
        viewModel.onBannerAction(this, code, requestLabel, redirectUrl)
        // toBoolean is true only for "true" in any letter case. So "TRUE" closes the hub, while
        // "yes" or "1" keeps it open.
        if (closeHub.toBoolean()) finish()
    }

    override fun openVirtualCards() = startActivity(externalRoutes.getCardIntent(this))

    override fun openCardManagement() = startActivity(externalRoutes.getMenuIntent(this))

    /**
     * The physical card request goes through the internal routes, while the other three actions
     * use the external routes.
     */
    override fun requestPhysicalCard() = startActivity(routes.getAccountIntent())

    override fun openLimitManagement() = startActivity(externalRoutes.getLimitIntent(this))

    companion object {
        fun createIntent(context: Context) = Intent(context, HubActivity::class.java)
    }
}
