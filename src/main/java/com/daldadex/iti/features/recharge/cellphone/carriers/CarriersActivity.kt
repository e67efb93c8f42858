/*
 * Lists phone carriers in a two-column grid and keeps the carriers without images in a separate
 * dialog. Tapping a carrier asks RechargeViewModel for that carrier's offers. The view model's
 * state LiveData then either opens RechargeCarrierOfferActivity or routes to an error screen.
 * onItemClick stores the chosen carrier's name, icon and id in fields before the fetch starts, and
 * the success branch of the observer reads those fields. The phone number, product id and carrier
 * list arrive as intent extras. Pressing back returns the phone number as the result.
 */
package com.daldadex.iti.features.recharge.cellphone.carriers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import br.com.daldadex.iti.sdk.customviews.gridview.GridSimpleViewDecorator
import br.com.daldadex.iti.sdk.customviews.gridview.ItemListener
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.announce
import com.daldadex.iti.core.observe
import com.daldadex.iti.data.recharge.cellphone.PhoneCarriersEnum
import com.daldadex.iti.domain.models.business.RechargeCarrierBO
import com.daldadex.iti.domain.models.business.RechargeCarriersListBO
import com.daldadex.iti.features.cellphone.R
import com.daldadex.iti.features.recharge.RechargeAdobeTracker
import com.daldadex.iti.features.recharge.cellphone.RechargeViewModel
import com.daldadex.iti.features.recharge.cellphone.carrieroffers.RechargeCarrierOfferActivity
import com.daldadex.iti.features.recharge.cellphone.dialog.CarriersDialog
import com.daldadex.iti.features.recharge.router.RechargeErrorRouter
import com.daldadex.iti.features.recharge.router.RechargeTypeResponseState
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_carriers.*
import org.jetbrains.anko.startActivity

class CarriersActivity : BaseCoreActivity(
    R.layout.activity_carriers,
    true,
    false,
    R.id.btSimpleHeaderBack
), ItemListener, RechargeAdobeTracker {

    @Inject lateinit var carriersDialog: CarriersDialog

    @Inject lateinit var viewModel: RechargeViewModel

    private lateinit var cellPhone: String
    private lateinit var carrierList: RechargeCarriersListBO
    private lateinit var carriersAdapter: CarriersAdapter
    private lateinit var productRechargeId: String
    /**
     * These three fields are written in onItemClick and read only when CarrierOfferSuccess
     * arrives.
     */
    private var carrierIcon: Int? = null
    private var carrierName: String? = ""
    private var carrierId: String? = ""

    override fun trackEvent() {
        super<RechargeAdobeTracker>.trackEvent()
    }

    override fun trackScreenView() {
        super<RechargeAdobeTracker>.trackScreenView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        trackEvent()
    }
    /**
     * When the user comes back to this screen, any open carrier dialog is closed and the loading
     * state set by StateLoading is cleared.
     */
    override fun onResume() {
        super.onResume()
        if (carriersDialog.isAdded) {
            carriersDialog.dismiss()
        }
        lvCarriers.setLoading(false, nsvMainList)
    }

    override fun onBackPressed() {
        val backIntent = Intent()
        // Hands the phone number back to the caller under the CELL_PHONE key with RESULT_OK.
        backIntent.putExtra("CELL_PHONE", cellPhone)
        backIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        setResult(Activity.RESULT_OK, backIntent)
        finish()
        super.onBackPressed()
    }

    private fun initViews() {
        with(intent) {
            cellPhone = this?.getStringExtra(CELL_PHONE).orEmpty()
            productRechargeId = this?.getStringExtra(PRODUCT_RECHARGE_ID).orEmpty()
            // The carrier list extra is required, because the cast fails when the extra is absent.
            carrierList = this?.getParcelableExtra<RechargeCarriersListBO>(LIST_CARRIER) as RechargeCarriersListBO
        }

        // The adapter gets this activity as its ItemListener, so taps on the grid land in
        // onItemClick.
        carriersAdapter = CarriersAdapter(this)

        rvCarriers.apply {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            isNestedScrollingEnabled = false
            adapter = carriersAdapter
            addItemDecoration(GridSimpleViewDecorator())
        }
        // Carriers with images fill the grid; those without images go to the dialog.
        updateCarriers(carrierList.carriersList, carrierList.carriersListWithoutImage)

        // StateLoading shows the loader. Success opens the offers screen with the stored
        // selection. Daily-limit and no-DDD states get their own errors, and any other state shows
        // the system error.
        viewModel.getRechargeTypeState().observe(this, { stateResponse ->
            when (stateResponse) {
                is RechargeTypeResponseState.StateLoading -> {
                    lvCarriers.setLoading(true, nsvMainList)
                }
                is RechargeTypeResponseState.CarrierOfferSuccess -> {
                    startActivity<RechargeCarrierOfferActivity>(
                        LIST_RECHARGE_VALUES to stateResponse.offers,
                        CELL_PHONE to cellPhone,
                        CARRIER to carrierName.orEmpty(),
                        CARRIER_ICON to carrierIcon,
                        CARRIER_ID to carrierId)
                }
                is RechargeTypeResponseState.DailyLimitExceededPayment -> {
                    with(RechargeErrorRouter) { showDailyLimitError() }
                }
                is RechargeTypeResponseState.NoDDDRechargeOffers -> {
                    with(RechargeErrorRouter) { showNoDddOffersError() }
                }
                else -> with(RechargeErrorRouter) { showSystemError() }
            }
        })
    }

    private fun updateCarriers(carriers: List<RechargeCarrierBO>, carriersWithoutImage: List<RechargeCarrierBO>) {
        carriersAdapter.setCarriers(carriers)
        carriersDialog.setCarriers(carriersWithoutImage)
    }

    /**
     * The item is cast to RechargeCarrierBO. Its icon is looked up from its name through
     * PhoneCarriersEnum.
     */
    override fun <T> onItemClick(item: T) {
        announce(R.string.acs_item_selected)

        val selectedCarrier = item as RechargeCarrierBO
        trackScreenView()
        carrierName = selectedCarrier.name
        carrierIcon = PhoneCarriersEnum.fromName(selectedCarrier.name).getIconResource()
        carrierId = selectedCarrier.id

        // Matching is by name. Picking the OTHERS entry only opens the dialog and fetches nothing.
        if (selectedCarrier.name == PhoneCarriersEnum.OTHERS.carrierName)
            carriersDialog.show(supportFragmentManager, localClassName)
        else {

            if (carriersDialog.isVisible) carriersDialog.dismiss()
            // The offers are requested with the phone's prefix and the carrier id, and the phone
            // number is then saved in the view model.
            viewModel.fetchCarrierOffers(cellPhone.extractPhonePrefix(), selectedCarrier.id)
            viewModel.saveCellphoneNumber(cellPhone)
        }
    }

    override fun onStop() {
        super.onStop()
        // Clears the loader when the screen is no longer visible, for example after the offers
        // screen opens.
        lvCarriers.setLoading(false, nsvMainList)
    }

    /**
     * These are the intent extra keys. Note that LIST_CARRIER's value is "LIST_CARRIERS", so
     * senders must use the constant rather than its name.
     */
    companion object {
        const val LIST_RECHARGE_VALUES: String = "LIST_RECHARGE_VALUES"
        const val CELL_PHONE: String = "CELL_PHONE"
        const val CARRIER: String = "CARRIER"
        const val CARRIER_ICON = "CARRIER_ICON"
        const val CARRIER_ID = "CARRIER_ID"
        const val LIST_CARRIER = "LIST_CARRIERS"
        const val PRODUCT_RECHARGE_ID = "PRODUCT_RECHARGE_ID"
    }
}
