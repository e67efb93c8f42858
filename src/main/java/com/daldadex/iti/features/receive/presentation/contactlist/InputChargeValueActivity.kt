/*
 * Lets the user enter the amount to charge one or more contacts, bounded by a limit fetched
 * through InputChargeValueViewModel. It then forwards the charge info to a confirmation screen.
 * The ChargeInfoVO read from the launching intent drives every choice here. More than one receiver
 * makes it a batch charge, which picks the "each person" label, the PF limit, the batch
 * confirmation screen and the batch tracking event. The input stays hidden behind a progress bar
 * until a fetched or fallback limit has been applied.
 */
package com.daldadex.iti.features.receive.presentation.contactlist

import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import br.com.daldadex.iti.sdk.customviews.insertmoney.InsertMoneyView
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.hide
import com.daldadex.iti.core.extensions.setOnDebouncedClickListener
import com.daldadex.iti.core.extensions.show
import com.daldadex.iti.core.observeState
import com.daldadex.iti.data.session.EntityType
import com.daldadex.iti.features.receive.R
import com.daldadex.iti.features.receive.analytics.ContactChargeAnalyticsTracker
import com.daldadex.iti.features.receive.domain.model.contacts.ChargeInfoVO
import com.daldadex.iti.features.receive.presentation.contactlist.batchcharge.BatchChargeConfirmationActivity
import com.daldadex.iti.features.receive.presentation.contactlist.simplecharge.SimpleChargeConfirmationActivity
import javax.inject.Inject

class InputChargeValueActivity : BaseCoreActivity(R.layout.activity_input_charge_value, true) {

    /*
    *----------- INIT -----------*
    */

    @Inject
    lateinit var viewModel: InputChargeValueViewModel

    @Inject
    lateinit var tracker: ContactChargeAnalyticsTracker

    /**
     * requestChargeLimit sets StateLoading before observeLimitResponse subscribes. This still
     * works because LiveData hands its latest value to a new observer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initChargeInputView()
        requestChargeLimit()
        observeLimitResponse()
        trackScreenView()
    }

    /*
    *----------- VIEWS -----------*
    */

    private val chargeInputView: InsertMoneyView by lazy {
        findViewById(R.id.imvChargeInputValue)
    }

    private val progressBar: ProgressBar by lazy {
        findViewById(R.id.pbInputChargeLimitLoading)
    }

    private fun initChargeInputView() {
        chargeInputView.run {
            setTheme(InsertMoneyView.Theme.LIGHT)
            val receiverDestinationName = destinationMessageName()
            setupDestinationMessage(receiverDestinationName, getString(R.string.input_charge_title))
            button.setOnDebouncedClickListener {
                // The entered text must parse as a Double.
                val inputValue = etValueCode.valueString.toDouble()

                // The parsed amount is written into the same ChargeInfoVO that came in the intent,
                // so the next screen receives it.
                val holderInfoVo = chargeInfo

                // If the intent carried no ChargeInfoVO, the button does nothing.
                holderInfoVo?.let { infoBO ->

                    infoBO.chargeValue = inputValue

                    // Both confirmation screens get the object under the same extra key this
                    // activity reads.
                    val nextActivity = if (isBatchCharge()) {
                        Intent(context, BatchChargeConfirmationActivity::class.java).putExtra("CHARGE_INFO_INTENT_BUNDLE", infoBO)
                    } else {
                        Intent(context, SimpleChargeConfirmationActivity::class.java).putExtra("CHARGE_INFO_INTENT_BUNDLE", infoBO)
                    }

                    startActivity(nextActivity)
                }
            }
        }
    }

    /*
    *----------- BUSINESS -----------*
    */

    private val chargeInfo by lazy {
        // Lazy, so the intent is read on first use. The value is null when the extra is missing,
        // and callers treat that as one receiver with an empty name.
        intent.getParcelableExtra("CHARGE_INFO_INTENT_BUNDLE") as ChargeInfoVO?
    }

    /**
     * A batch charge shows the each_person string, a single charge shows the first receiver's
     * name, and a missing charge info gives an empty string.
     */
    private fun destinationMessageName(): String {
        return chargeInfo?.let { chargeInfo ->
            if (isBatchCharge()) {
                getString(R.string.each_person)
            } else {
                // A single charge expects at least one receiver in the list.
                chargeInfo.receivers[0].name
            }
        } ?: ""
    }

    /**
     * A missing info or receiver list counts as one receiver. For example, 3 receivers give true,
     * while 1 or 0 give false.
     */
    private fun isBatchCharge(): Boolean {
        val chargeReceivers = chargeInfo?.receivers
        val receiverCount = chargeReceivers?.size ?: 1
        return receiverCount > 1
    }

    private fun requestChargeLimit() {

        // A batch charge always asks for the PF limit. A single charge uses the first receiver's
        // holder type and falls back to PF when that type or the charge info is null.
        val receiverEntityType = when {
            isBatchCharge() -> {
                EntityType.PF.name
            }
            else -> {
                chargeInfo?.let { info ->
                    info.receivers[0].holderInfo.type
                        ?: EntityType.PF.name
                }
                    ?: EntityType.PF.name
            }
        }

        viewModel.requestLimit(receiverEntityType)
    }

    private fun observeLimitResponse() {
        observeState(viewModel.limitData, this) { response ->
            when (response) {
                is StateSuccess -> {
                    val limit = response.data.amountLimit
                    applyLimitValue(limit)
                    showContentState()
                }
                is StateLoading -> {
                    showLoadingState()
                }
                else -> {
                    // Any state other than success or loading, such as an error, still unlocks the
                    // input, with a fixed maximum of 1000.0.
                    val limit = 1000.0
                    applyLimitValue(limit)
                    showContentState()
                }
            }
        }
    }

    private fun applyLimitValue(limit: Double) {
        chargeInputView.run {
            // The smallest accepted amount is one cent, 0.01.
            val minimumInputCursCents = 0.01
            setupLimits(limitMax = limit, limitMin = minimumInputCursCents)
            setValueLabel(getString(R.string.input_charge_value_title))
        }
    }

    private fun showLoadingState() {
        chargeInputView.hide()
        progressBar.show()
    }

    private fun showContentState() {
        progressBar.hide()
        chargeInputView.show()
    }

    /*
    *----------- Tracking -----------*
    */

    private fun trackScreenView() {
        // Uses the same receiver-count rule as the rest of the screen. It runs once per onCreate.
        if (isBatchCharge()) {
            tracker.trackBatchCharge()
        } else {
            tracker.trackSimpleCharge()
        }
    }

    companion object
}
