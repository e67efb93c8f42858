/*
 * Shows one delivery address and lets the user confirm it. onCreate sets up the list and the
 * disabled button, attaches the address and save observers, and then asks the view model to fetch
 * the person's address. A successful fetch fills the one-row list and enables confirm. Confirm
 * saves the address as a PrepaidAddressDTO, and a successful save carries the intent's card id,
 * reason id, balance and reissue flag on to password creation.
 */
package com.daldadex.iti.features.prepaid.presentation.address.hub

import android.os.Bundle
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.observeChanges
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.prepaid.R
import com.daldadex.iti.features.prepaid.analytics.PrepaidAnalytics
import com.daldadex.iti.features.prepaid.data.models.request.PrepaidAddressDTO
import com.daldadex.iti.features.prepaid.model.domain.DeliveryAddressVO
import com.daldadex.iti.features.prepaid.presentation.address.adapter.PrepaidHubAddressAdapter
import com.daldadex.iti.features.prepaid.router.PrepaidRouter
import javax.inject.Inject

/**
 * Where the plastic card goes: shows the customer's address and, once the user keeps it as the
 * delivery address, goes on to the password creation.
 */
class PrepaidHubAddressActivity : BaseCoreActivity(R.layout.activity_prepaid_hub_address, true) {

    @Inject
    lateinit var viewModel: PrepaidCardDeliveryAddressViewModel

    @Inject
    lateinit var analytics: PrepaidAnalytics

    @Inject
    lateinit var router: ModularizationRouter

    /**
     * Each extra is read lazily on first use. A missing extra, or one of another type, gives null,
     * and isReissue then falls back to false.
     */
    private val cardId: Long? by lazy { intent.extras?.get("CARD_ID_KEY") as? Long }
    private val reasonId: Long? by lazy { intent.extras?.get("REASON_ID_KEY") as? Long }
    private val balance: Double? by lazy { intent.extras?.get("EXTRA_BALANCE") as? Double }
    private val isReissue: Boolean by lazy { intent.extras?.get("REISSUE_KEY_ID") as? Boolean ?: false }

    private val confirmButton by lazy { findViewById<Button>(R.id.btConfirmAddress) }
    /**
     * This holds the last address the fetch delivered. It stays null until then, so a confirm tap
     * before that saves nothing.
     */
    private var address: DeliveryAddressVO? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.trackScreenView()
        findViewById<RecyclerView>(R.id.rvAddresses).layoutManager = LinearLayoutManager(this)
        // Confirm stays off until an address has arrived that can be saved.
        confirmButton.isEnabled = false
        confirmButton.setOnClickListener { address?.let { viewModel.saveAddress(it.toDTO()) } }
        observeAddress()
        observeSave()
        viewModel.fetchPersonAddress()
    }

    private fun observeAddress() = viewModel.getAddressState().observeChanges(this) {
        when (it) {
            is StateSuccess -> {
                address = it.data
                // A new one-item adapter replaces the old one on each success, so only the latest
                // address is listed.
                findViewById<RecyclerView>(R.id.rvAddresses).adapter = PrepaidHubAddressAdapter(listOf(it.data))
                confirmButton.isEnabled = true
            }
            is StateError -> PrepaidRouter.showErrorOrFallback(this, it.error, analytics)
            else -> Unit
        }
    }

    private fun observeSave() = viewModel.getGenericState().observeChanges(this) {
        // The button is off while a save is running, so a second tap cannot send the address
        // twice. Any other state turns it back on.
        confirmButton.isEnabled = it !is StateLoading
        // On success the ids and balance may still be null if the intent lacked them, and they are
        // passed on as they are.
        when (it) {
            is StateSuccess -> PrepaidRouter.openPasswordCreation(this, cardId, reasonId, balance, isReissue)
            is StateError -> PrepaidRouter.showBackendError(this, it.error, analytics)
            else -> Unit
        }
    }

    /**
     * Arguments go by position, so this order must match PrepaidAddressDTO's constructor.
     * preferredName, id and addressType are not sent.
     */
    private fun DeliveryAddressVO.toDTO() =
        PrepaidAddressDTO(address, city, complement, country, neighborhood, number, postalCode, state)
}
