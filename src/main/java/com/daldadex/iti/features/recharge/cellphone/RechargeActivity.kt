/*
 * Lets the user enter or pick a phone number for a cellphone recharge while showing how many
 * recharges remain. onCreate asks the contacts view model for saved contacts and the recharge view
 * model for the user's own number and current limits. The input, buttons and limits dialog are set
 * up only when the limit state succeeds; a limit error shows a system error and closes the screen.
 * Typing drives PhoneWatcher callbacks that slide the continue button in or out and swap the limit
 * text for an error message. Continue fetches carriers, and a successful fetch opens
 * CarriersActivity with the number and the carrier list.
 */
package com.daldadex.iti.features.recharge.cellphone

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.View
import android.view.accessibility.AccessibilityEvent

import br.com.daldadex.iti.sdk.customviews.extensions.configErrorMsgField
import br.com.daldadex.iti.sdk.customviews.utils.mask.EditTextMask

import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.observeState
import com.daldadex.iti.core.successData
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.changeVisibility
import com.daldadex.iti.core.extensions.getColorCompat
import com.daldadex.iti.core.extensions.isAccessibilityEnabled
import com.daldadex.iti.core.extensions.markAsButton
import com.daldadex.iti.core.extensions.markAsHeading
import com.daldadex.iti.core.extensions.toggleKeyboard
import com.daldadex.iti.domain.extensions.findContact
import com.daldadex.iti.domain.models.business.ContactBO
import com.daldadex.iti.domain.models.business.RechargeLimitBO
import com.daldadex.iti.features.cellphone.R
import com.daldadex.iti.features.recharge.RechargeAdobeTracker
import com.daldadex.iti.features.recharge.cellphone.carriers.CarriersActivity
import com.daldadex.iti.features.recharge.cellphone.contacts.ContactViewModel
import com.daldadex.iti.features.recharge.cellphone.contacts.ContactsActivity
import com.daldadex.iti.features.recharge.cellphone.watcher.PhoneWatcher
import com.daldadex.iti.features.recharge.router.RechargeErrorRouter
import com.daldadex.iti.flows.limits.dialog.LimitRechargeDialog
import com.daldadex.iti.flows.limits.model.LimitRechargeUsedData

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_recharge.*

import org.jetbrains.anko.intentFor

/**
 * trackRechargeScreen and trackLimitsInfoClick, called below, come from the RechargeAdobeTracker
 * interface.
 */
class RechargeActivity : BaseCoreActivity(R.layout.activity_recharge, true,
        false, R.id.btSimpleHeaderBack), RechargeAdobeTracker {

    @Inject
    lateinit var viewModel: RechargeViewModel

    @Inject
    lateinit var contactsViewModel: ContactViewModel

    @Inject
    lateinit var limitRechargeDialog: LimitRechargeDialog

    /**
     * Set when a contact is picked; the first PhoneWatcher callback clears it and hides the
     * tooltip shown for the picked contact.
     */
    private var returnedFromContacts = false

    /**
     * Stays empty until the contacts state succeeds, and is replaced on every later success.
     */
    private var contacts: List<ContactBO> = emptyList()

    /**
     * Keeps hideTooltip from repeating its work until showTooltip resets the flag.
     */
    private var tooltipHidden = false

    /**
     * Assigned in initViews and used as the default text of updateLimitText. The watcher callbacks
     * that call updateLimitText are installed only after this assignment.
     */
    private lateinit var rechargeLabel: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent
        trackRechargeScreen()
        // A tap anywhere on the root layout dismisses the contact tooltip.
        clRechargeConstraint.setOnClickListener { hideTooltip() }

        contactsViewModel.loadContacts()
        viewModel.fetchCellphoneNumber()
        registerObservers()
        viewModel.fetchCurrentLimits()
    }

    override fun onResume() {
        super.onResume()
        // Re-enables the contacts link, which is disabled on tap so that only one ContactsActivity
        // is launched. Also clears the loader that stays on while CarriersActivity opens.
        tvSearchContacts.isEnabled = true
        ietPhoneNumber.toggleKeyboard(!isAccessibilityEnabled())
        lvRecharge.setLoading(false)
    }

    /**
     * Any non-null result data is read as the number returned by ContactsActivity under the
     * CELL_PHONE extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            returnedFromContacts = true
            ietPhoneNumber.run {
                showTooltip()
                setText(data.getStringExtra("CELL_PHONE"))
                // Waits 200 ms before reopening the keyboard, which opens only when accessibility
                // is off, and placing the cursor at index 1.
                postDelayed({
                    toggleKeyboard(!isAccessibilityEnabled())
                    setSelection(1)
                }, 200)
            }
        }
    }

    override fun onPause() {
        // Hides the keyboard before the activity pauses.
        ietPhoneNumber.toggleKeyboard(false)
        super.onPause()
    }

    /**
     * Runs on every successful limit state and reinstalls the listeners each time.
     */
    private fun initViews(bo: RechargeLimitBO) {
        // For example, with rechargesAvailable = 3, the tv_limit_available format receives "3".
        rechargeLabel = String.format(getString(R.string.tv_limit_available), bo.rechargesAvailable.toString())
        tvValueAllowed.text = rechargeLabel

        // The lambdas below capture these flags. Repeated "show" callbacks animate only once, and
        // "hide" animates only after the button has slid up.
        var isButtonUp = false
        var isButtonShown = false

        // Allows at most 15 characters, limited to digits, parentheses and spaces through
        // RECHARGE_KEY_LISTENER.
        ietPhoneNumber.setUpEditText(hintRes = R.string.et_hint_new_phone_number,
                ietMax = 15,
                ietType = InputType.TYPE_CLASS_PHONE,
                mask = EditTextMask.phoneMask(),
                inc = DigitsKeyListener.getInstance(RECHARGE_KEY_LISTENER),
                titleColor = getColorCompat(R.color.white_FFFFFF),
                contentDesc = getString(R.string.acs_recharge_label_phone_number))

        ietPhoneNumber.setTextListener(PhoneWatcher(
                ietPhoneNumber,
                // hides the tooltip shown after picking a contact
                {
                    if (returnedFromContacts) {
                        returnedFromContacts = false
                        hideTooltip()
                    }
                },
                // shows the continue button
                {
                    if (!isButtonShown) {
                        btContinue.changeVisibility(true)
                        tvSearchContacts.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                        // Slides the button from translationY 500 up to 0 after first making it
                        // visible.
                        animateContinueButton(DEFAULT_BOTTOM_VALUE, START_POS_BOTTOM_VALUE, true)
                        isButtonUp = true
                        isButtonShown = true
                    }
                },
                // restores the limit text and hides the continue button
                {
                    updateLimitText(colorRes = R.color.white_FFFFFF, showIcon = true)
                    tvSearchContacts.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    if (isButtonUp) {
                        isButtonUp = false
                        isButtonShown = false
                        // Slides the button back down from 0 to 500; the animator end listener
                        // then hides it.
                        animateContinueButton(START_POS_BOTTOM_VALUE, DEFAULT_BOTTOM_VALUE, false)
                    }
                },
                // shows the invalid number message
                {
                    val errorMsg = getString(R.string.tv_error_number)
                    updateLimitText(errorMsg, R.color.error_light_F44336, false)
                    ietPhoneNumber.context.configErrorMsgField(ietPhoneNumber, tvValueAllowed)
                },
                {
                    // Announces the text change so screen readers read the updated field.
                    ietPhoneNumber.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED)
                }
        ))

        btContinue.setOnClickListener {
            // Starts the carrier fetch. Its state observer opens CarriersActivity once the fetch
            // succeeds.
            viewModel.fetchCarriers()
            // Looks up the typed number among the saved contacts loaded in onCreate. The list
            // stays empty until contacts succeeds.
            contactsViewModel.selectContact(contacts.findContact(ietPhoneNumber.text.toString()))
        }

        tvSearchContacts.setOnClickListener {
            // Disabled until onResume so that a double tap launches only one contacts screen.
            tvSearchContacts.isEnabled = false
            startActivityForResult(
                    intentFor<ContactsActivity>("CELL_PHONE" to ietPhoneNumber.text.toString()),
                    REQUEST_CODE)
        }

        headerRecharge.markAsHeading()
        tvSearchContacts.markAsButton()

        clLimitsInfo.markAsButton()
        // Joins the available-recharges label with the "consult details" text, so the block is
        // read as one button.
        clLimitsInfo.contentDescription = "$rechargeLabel, ${getString(R.string.recharge_limits_details_consult)}"
        clLimitsInfo.setOnClickListener {
            // The isAdded check stops the same dialog instance from being shown a second time
            // while it is open.
            if (!limitRechargeDialog.isAdded) {
                limitRechargeDialog.setData(LimitRechargeUsedData(
                        rechargesExecuted = bo.rechargesExecuted,
                        rechargesAvailable = bo.rechargesAvailable,
                        rechargesLimit = bo.rechargesLimit))
                limitRechargeDialog.show(supportFragmentManager, clLimitsInfo::class.java.name)
                trackLimitsInfoClick()
            }
        }
    }

    private fun registerObservers() {
        // The limit state gates the whole screen: success builds the views, and an error shows the
        // system error and then finishes the activity.
        viewModel.getLimitState().observeState(this) { stateResponse ->
            when (stateResponse) {
                is StateSuccess -> {
                    initViews(stateResponse.data)
                }
                is StateError -> {
                    with(RechargeErrorRouter) { showSystemError() }
                    finish()
                }
                else -> Unit
            }
        }

        contactsViewModel.contacts.observeState(this) { stateResponse ->
            if (stateResponse is StateSuccess) {
                contacts = stateResponse.data
            }
        }

        // Prefills the field with the number the view model fetched for the user.
        viewModel.getCellphoneNumberState().observeState(this) { stateResponse ->
            if (stateResponse is StateSuccess) {
                ietPhoneNumber.setText(stateResponse.data)
            }
        }

        // Loading shows the loader, and success opens CarriersActivity without clearing the
        // loader, so onResume clears it. An error hides the loader and keeps the user on this
        // screen.
        viewModel.getCarriersState().observeState(this) { stateResponse ->
            when (stateResponse) {
                is StateLoading -> {
                    lvRecharge.setLoading(true)
                }
                is StateSuccess -> {
                    startActivity(intentFor<CarriersActivity>(
                            "CELL_PHONE" to ietPhoneNumber.text.toString(),
                            "LIST_CARRIERS" to stateResponse.successData()))
                }
                is StateError -> {
                    with(RechargeErrorRouter) { showSystemError() }
                    lvRecharge.setLoading(false)
                }
                else -> Unit
            }
        }
    }

    /**
     * When called without text it restores rechargeLabel. The info icon is shown with the normal
     * label and hidden with the error text.
     */
    private fun updateLimitText(text: String = rechargeLabel, colorRes: Int, showIcon: Boolean) {
        tvValueAllowed.contentDescription = text
        tvValueAllowed.text = text
        tvValueAllowed.setTextColor(getColorCompat(colorRes))
        tviLimitInfo.changeVisibility(showIcon)
    }

    /**
     * Animates btContinue's translationY. When the animation ends, visibility is set, so a hidden
     * button stays visible during its slide down and disappears at the end.
     */
    private fun animateContinueButton(startVal: Float, endVal: Float, visibility: Boolean) {
        val animatorPlaceEndOfGame = ObjectAnimator.ofFloat(btContinue, "translationY", startVal, endVal)
        animatorPlaceEndOfGame.duration = ANIMATION_DURATION
        animatorPlaceEndOfGame.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        btContinue.changeVisibility(visibility)
                    }
                }
            }

            override fun onAnimationEnd(animator: Animator) {
                btContinue.changeVisibility(visibility)
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }
        })
        animatorPlaceEndOfGame.start()
    }

    /**
     * Shown when a contact is picked; the flag is reset so the next hideTooltip takes effect.
     */
    private fun showTooltip() {
        tooltipHidden = false
        ivTooltip.visibility = View.VISIBLE
        tvMsgErrorNumber.visibility = View.VISIBLE
    }

    /**
     * Hides both the tooltip image and its message, at most once per showTooltip.
     */
    private fun hideTooltip() {
        if (!tooltipHidden) {
            tooltipHidden = true
            ivTooltip.visibility = View.GONE
            tvMsgErrorNumber.visibility = View.GONE
        }
    }

    companion object {
        /**
         * The characters that DigitsKeyListener accepts in the phone field.
         */
        private const val RECHARGE_KEY_LISTENER = "0123456789() "
        /**
         * Offset of the continue button, in pixels, when it sits off-screen below its resting
         * position at 0.
         */
        private const val DEFAULT_BOTTOM_VALUE = 500F
        private const val START_POS_BOTTOM_VALUE = 0F
        private const val ANIMATION_DURATION = 150L
        /**
         * The request code passed when ContactsActivity is started for a result.
         */
        private const val REQUEST_CODE = 1
    }
}
