/*
 * Lets the customer pick a due day and sends it through the view model. A confirm tap tracks the
 * event and calls setupDueDate with the picked day; the screen then reacts only through the
 * observed dueDate state. Success closes with RESULT_OK for the caller's onActivityResult. Errors
 * go to CreditCardErrorRouter, split into a due date error and a connection error, and this screen
 * stays open.
 */
package com.daldadex.iti.features.creditcard.ui.views.duedatesetup

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.NumberPicker
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateNetworkError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.observeState
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.presentation.viewmodels.duedatesetup.CreditCardDueDateSetupViewModel
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardErrorRouter
import javax.inject.Inject

/**
 * The customer picks the invoice's due day of the new card; once the server sets it up the screen
 * closes with RESULT_OK.
 */
class CreditCardDueDateSetupActivity : BaseCoreActivity(R.layout.activity_creditcard_due_date_setup, true) {

    @Inject
    lateinit var tracker: CreditCardAdobeTracker

    @Inject
    lateinit var viewModel: CreditCardDueDateSetupViewModel

    private val dayPicker by lazy { findViewById<NumberPicker>(R.id.pickerDueDateSetupDay) }
    private val btnConfirm by lazy { findViewById<Button>(R.id.btnDueDateSetupConfirm) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dayPicker.minValue = FIRST_DAY
        // The picker offers 1 to 31 inclusive, so the day sent is always in that range.
        dayPicker.maxValue = LAST_DAY
        btnConfirm.setOnClickListener {
            tracker.trackDueDate()
            viewModel.setupDueDate(dayPicker.value)
        }
        observeState(viewModel.dueDate, this) { state ->
            btnConfirm.isEnabled = state !is StateLoading
            // Loading, and any state other than success and the two errors, only changes the
            // button.
            when (state) {
                is StateSuccess -> {
                    // The result is set before finish so that it reaches the caller.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                is StateError -> CreditCardErrorRouter.showDueDateError(this, tracker)
                is StateNetworkError -> CreditCardErrorRouter.showConnectionError(this, tracker)
                else -> Unit
            }
        }
    }

    private companion object {
        const val FIRST_DAY = 1
        const val LAST_DAY = 31
    }
}
