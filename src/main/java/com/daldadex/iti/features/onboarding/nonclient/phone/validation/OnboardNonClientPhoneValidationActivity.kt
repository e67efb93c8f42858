/*
 * Shows the phone number to be validated and lets the user request a validation code by SMS or by
 * WhatsApp, or open a screen to edit the number. A tap on SMS, or a confirmed WhatsApp dialog,
 * calls submitPhoneValidation, which sends the displayed number without formatting to the view
 * model. The activity observes the view model's state and opens the code confirmation screen on
 * success or shows a system error on failure. Editing goes through a child activity with request
 * code 802, whose result can replace the displayed number and also steers accessibility focus. Two
 * private decoders build some tracking labels at run time, each guarded by its own lock.
 */
package com.daldadex.iti.features.onboarding.nonclient.phone.validation

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.daldadex.iti.common.domain.onboard.model.phone.ValidationPhoneNumberResponse
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.observeState
import com.daldadex.iti.core.extensions.requestAccessibilityFocus
import com.daldadex.iti.core.extensions.setAccessibilityInfo
import com.daldadex.iti.core.extensions.setViewEnabled
import com.daldadex.iti.core.extensions.stripFormatting
import com.daldadex.iti.features.onboarding.BaseOnboardNonClientActivity
import com.daldadex.iti.features.onboarding.OnboardNonClientAccessibilityListener
import com.daldadex.iti.features.onboarding.R
import com.daldadex.iti.features.onboarding.nonclient.phone.edit.OnboardNonClientPhoneEditActivity
import com.daldadex.iti.features.onboarding.phone.OnboardPhoneCodeConfirmationActivity
import com.elrerix.core.extensions.applyAccessibilityDefaults
import com.elrerix.core.extensions.isAccessibilityEnabled
import com.elrerix.roundedbutton.ItiRoundedButton
import crypto.DecodeState2
import crypto.DecodeState6
import javax.inject.Inject

/**
 * Source chars for decodeSmsString, read at position index + offset, so it must hold at least
 * offset + length chars or indexing throws.
 */
private val smsCipherText = charArrayOf()
/**
 * Multiplied by each char's index, so at index 0 the key term is zero and the first char is xored
 * with the mask alone.
 */
private const val SMS_CIPHER_KEY = -8734752390186068063L

/**
 * Read row-major with WHATSAPP_CIPHER_WIDTH columns, so the cell at (row, column) is at row *
 * width + column.
 */
private val whatsAppCipherTable = charArrayOf()
/**
 * Its char code, 3, is used as both the row count and the column count of the lookup table.
 */
private const val WHATSAPP_CIPHER_WIDTH = '\u0003'

// Decodes an obfuscated string by xor-ing each char with its index times the key and the mask.
private fun decodeSmsString(length: Int, offset: Int, mask: Char): String {
    // The loop counter lives in the shared DecodeState2 object, so the lock keeps concurrent calls
    // from advancing each other's index.
    synchronized(DecodeState2.lock) {
        val chars = CharArray(length)
        DecodeState2.index = 0
        while (DecodeState2.index < length) {
            // index * key is a Long that may overflow silently; after the xors, only the low 16
            // bits survive the Int-then-Char conversion.
            chars[DecodeState2.index] = (smsCipherText[DecodeState2.index + offset].code.toLong() xor
                    (DecodeState2.index * SMS_CIPHER_KEY) xor mask.code.toLong()).toInt().toChar()
            DecodeState2.index++
        }
        return String(chars)
    }
}

// Decodes an obfuscated string pairwise through a square table, then xors every char.
private fun decodeWhatsAppString(shift: Byte, input: CharArray, length: Int): String {
    // Every working variable is a field of the shared DecodeState6 object, so the whole decode
    // must run under its lock.
    synchronized(DecodeState6.lock) {
        val table = whatsAppCipherTable
        val width = WHATSAPP_CIPHER_WIDTH.code
        val output = CharArray(length)
        val pairedLength: Int
        // An odd length leaves the last char unpaired; it is only shifted down here and then xored
        // with the rest at the end.
        if (length % 2 != 0) {
            pairedLength = length - 1
            output[pairedLength] = (input[pairedLength].code - shift).toChar()
        } else {
            pairedLength = length
        }
        // With fewer than two paired chars there is no pair to look up, and only the final xor
        // runs.
        if (pairedLength > 1) {
            DecodeState6.index = 0
            while (DecodeState6.index < pairedLength) {
                DecodeState6.first = input[DecodeState6.index].code
                DecodeState6.second = input[DecodeState6.index + 1].code
                // A pair of equal chars is not looked up in the table; both are only reduced by
                // the shift.
                if (DecodeState6.first == DecodeState6.second) {
                    output[DecodeState6.index] = (DecodeState6.first - shift).toChar()
                    output[DecodeState6.index + 1] = (DecodeState6.second - shift).toChar()
                } else {
                    // Each char code is split into a row and a column by the width, e.g. with
                    // width 3, code 7 gives row 2, column 1.
                    DecodeState6.firstRow = DecodeState6.first / width
                    DecodeState6.firstColumn = DecodeState6.first % width
                    DecodeState6.secondRow = DecodeState6.second / width
                    DecodeState6.secondColumn = DecodeState6.second % width
                    // Same column: each char moves up one row, wrapping from row 0 to the last
                    // row, e.g. width 3, rows 1 and 2 become 0 and 1.
                    if (DecodeState6.firstColumn == DecodeState6.secondColumn) {
                        DecodeState6.firstRow = (DecodeState6.firstRow + width - 1) % width
                        DecodeState6.secondRow = (DecodeState6.secondRow + width - 1) % width
                        output[DecodeState6.index] = table[DecodeState6.firstRow * width + DecodeState6.firstColumn]
                        output[DecodeState6.index + 1] = table[DecodeState6.secondRow * width + DecodeState6.secondColumn]
                    } else if (DecodeState6.firstRow == DecodeState6.secondRow) {
                        DecodeState6.firstColumn = (DecodeState6.firstColumn + width - 1) % width
                        DecodeState6.secondColumn = (DecodeState6.secondColumn + width - 1) % width
                        output[DecodeState6.index] = table[DecodeState6.firstRow * width + DecodeState6.firstColumn]
                        output[DecodeState6.index + 1] = table[DecodeState6.secondRow * width + DecodeState6.secondColumn]
                    } else {
                        output[DecodeState6.index] = table[DecodeState6.firstRow * width + DecodeState6.secondColumn]
                        output[DecodeState6.index + 1] = table[DecodeState6.secondRow * width + DecodeState6.firstColumn]
                    }
                }
                DecodeState6.index += 2
            }
        }
        // The xor is applied to every output char, including the unpaired tail and equal pairs
        // that skipped the table.
        for (i in 0 until length) {
            output[i] = (output[i].code xor 0x359a).toChar()
        }
        return String(output)
    }
}

class OnboardNonClientPhoneValidationActivity : BaseOnboardNonClientActivity(),
    OnboardNonClientAccessibilityListener {

    companion object;

    @Inject
    lateinit var viewModel: OnboardNonClientPhoneValidationViewModel

    /**
     * Stays 0 until any child activity returns a result, after which it is 802 and accessibility
     * focus goes to the edit button.
     */
    private var pendingResultCode: Int = 0

    private val tvPhoneValue by lazy {
        findViewById<TextView>(R.id.tvPhoneValue)
    }

    private val clEditPhoneButton by lazy {
        findViewById<ConstraintLayout>(R.id.clEditPhoneButton)
    }

    private val btnSmsValidation by lazy {
        findViewById<ItiRoundedButton>(R.id.receiveSms)
    }

    private val btnWhatsAppValidation by lazy {
        findViewById<ItiRoundedButton>(R.id.receiveWhatsApp)
    }

    private val phoneValue by lazy {
        // A missing extra becomes empty, which makes setPhoneText fall back to the view model's
        // formatted phone.
        intent.getStringExtra("phoneValue") ?: ""
    }

    override fun getLayoutResId(): Int = R.layout.activity_onboard_non_client_phone_validation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this activity as the base class's accessibility listener, so
        // onAccessibilityStateChanged below is what the base calls.
        accessibilityListener = this
        setupViews()
        observeViewModel()
        setupNonClientHeader(R.string.title_onboard_validate_contact, true)
        setTheme(R.style.PFTheme_New)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Set for every returned result, whatever the request or result code, including a return
        // from the code confirmation screen.
        pendingResultCode = 802

        // Only result code 802 with a non-empty phoneEditValue replaces the shown number; an empty
        // value keeps the current text.
        if (resultCode == 802) {
            val newValue = data?.getStringExtra("phoneEditValue") ?: ""
            if (newValue.isNotEmpty()) {
                setPhoneText(newValue)
            }
        }
    }

    override fun getHeaderLeftIcon(): View {
        return findViewById(br.com.iti.headerview.R.id.left_iti_icon)
    }

    override fun onAccessibilityStateChanged() {
        // Nothing happens when accessibility is off; otherwise focus lands on the edit button
        // after a child result, or on the base default.
        if (isAccessibilityEnabled()) {
            if (pendingResultCode == 802) {
                clEditPhoneButton.requestAccessibilityFocus()
            } else {
                setAccessibilityFocusOnResume()
            }
        }
    }

    private fun setupViews() {
        setPhoneText(phoneValue)
        setupReceiveSms()
        setupReceiveWhatsApp()
        setupEditPhoneButton()
        setupButtonStates()
    }

    private fun observeViewModel() {
        observeValidationRequest()
    }

    private fun observeValidationRequest() {
        // The typed check must come before the plain success check so its validationString is
        // forwarded; states that are neither success nor error are ignored.
        viewModel.stateLiveData.observeState(this) { stateResponse ->
            when {
                stateResponse is StateSuccess<*> && stateResponse.data is ValidationPhoneNumberResponse -> {
                    val response = stateResponse.data as ValidationPhoneNumberResponse
                    startPhoneCodeConfirmation(response.validationString)
                }

                stateResponse is StateSuccess<*> -> {
                    startPhoneCodeConfirmation()
                }

                stateResponse is StateError<*> -> {
                    showSystemError()
                }
            }
        }
    }

    private fun setupReceiveSms() {
        // A tap first tracks two labels built at run time by decodeSmsString, whose length, offset
        // and mask arguments come from the platform calls, then submits with WhatsApp not
        // selected.
        btnSmsValidation.initFrom(
            ItiRoundedButton.ViewConfig(
                context = this,
                buttonLabel = getString(R.string.ti_receive_sms),
                icon = getString(R.string.itimalia_icon_sms_chat),
                iconColorId = ContextCompat.getColor(baseContext, R.color.iti_c_white),
                buttonIcon = getString(R.string.icon_arrow_right),
                backgroundShape = R.drawable.card_radius_view_shape,
                buttonFunction = {
                    trackButtonTap(
                        decodeSmsString(
                            7 - View.resolveSizeAndState(0, 0, 0),
                            TextUtils.indexOf("", "", 0),
                            (-1 - Process.getGidForName("")).toChar()
                        ).intern(),
                        decodeSmsString(
                            3 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            7 - TextUtils.getCapsMode("", 0, 0),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                        ).intern()
                    )
                    submitPhoneValidation(false)
                }
            )
        )
    }

    private fun setupReceiveWhatsApp() {
        // Unlike SMS, a tap does not submit; it tracks the tap and opens a dialog, and only its
        // positive button submits with WhatsApp selected.
        btnWhatsAppValidation.initFrom(
            ItiRoundedButton.ViewConfig(
                context = this,
                buttonLabel = getString(R.string.ti_receive_whatasapp),
                buttonIcon = getString(R.string.icon_arrow_right),
                backgroundShape = R.drawable.card_radius_view_shape,
                iconImage = R.drawable.itimalia_ic_whatsapp_pink,
                buttonFunction = {
                    trackButtonTap(
                        decodeWhatsAppString(
                            (125 - (Process.myPid() shr 22)).toByte(),
                            charArrayOf(),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 7
                        ).intern(),
                        "whats"
                    )
                    showWhatsAppAcceptDialog()
                }
            )
        )
    }

    private fun setupEditPhoneButton() {
        clEditPhoneButton.setOnClickListener { onEditPhoneClicked(it) }
        clEditPhoneButton.setAccessibilityInfo(
            role = "android.widget.Button",
            hint = getString(R.string.ti_content_description_edit_phone),
            contentDescription = getString(R.string.ti_content_description_edit_phone)
        )
    }

    private fun onEditPhoneClicked(view: View) {
        trackButtonTap("Editar")
        openEditPhone()
    }

    private fun openEditPhone() {
        val intent = Intent(this, OnboardNonClientPhoneEditActivity::class.java)
        // 802 here pairs with onActivityResult, which also expects the edit screen to answer with
        // result code 802.
        startActivityForResult(intent, 802)
    }

    private fun setupButtonStates() {
        updateWhatsAppButtonState()
        updateSmsButtonState()
    }

    /**
     * Only enables the button when the view model's toggle is on; this method never disables it,
     * so otherwise the button keeps its layout state.
     */
    private fun updateWhatsAppButtonState() {
        if (viewModel.isWhatsAppToggleEnabled) {
            btnWhatsAppValidation?.let {
                it.applyAccessibilityDefaults()
                it.setViewEnabled(true)
            }
        }
    }

    private fun updateSmsButtonState() {
        if (viewModel.isSmsToggleEnabled) {
            btnSmsValidation?.let {
                it.applyAccessibilityDefaults()
                it.setViewEnabled(true)
            }
        }
    }

    /**
     * The empty default is used when the success data is not a ValidationPhoneNumberResponse and
     * so carries no validation string.
     */
    private fun startPhoneCodeConfirmation(validationId: String = "") {
        val intent = createPhoneCodeConfirmationIntent(validationId)
        if (isSecondaryFlow) {
            intent.putExtra("isSecondaryFlow", isSecondaryFlow)
        }
        // When this screen returns, onActivityResult still sets pendingResultCode to 802, moving
        // accessibility focus to the edit button.
        startActivityForResult(intent, 801)
    }

    private fun createPhoneCodeConfirmationIntent(validationId: String): Intent {
        // Progress for the next screen comes from the router, from currentProgress and
        // nextScreenProgress.
        return createNavigationIntent(
            OnboardPhoneCodeConfirmationActivity::class.java,
            onboardRouter.computeProgress(currentProgress, nextScreenProgress, 1, 1),
            nextScreenProgress
        ).apply {
            // The WhatsApp choice and the cellphone number come from the view model, not from the
            // text view.
            putExtra("keyWhatsappValidation", viewModel.getIsWhatsAppSelected())
            putExtra("keyValidationId", validationId)
            putExtra("keyCellphoneNumber", viewModel.getCellPhone())
            putExtra("keyNonClientFlow", true)
        }
    }

    private fun createNavigationIntent(
        activityClass: Class<*>, progress: Double, nextProgress: Double
    ): Intent {
        return onboardRouter.createIntent(
            this,
            activityClass,
            progress,
            nextProgress
        ).apply {
            // Every navigation intent built here carries the secondary-flow flag and this
            // activity's requestCode, whatever the target.
            putExtra("isSecondaryFlow", isSecondaryFlow)
            putExtra("requestCodeExtra", requestCode)
        }
    }

    private fun showWhatsAppAcceptDialog() {
        AlertDialog.Builder(this).apply {
            setMessage(R.string.dialog_whatsapp_accept)
            setPositiveButton(R.string.dialog_whatsapp_accept_confirmation) { dialog, which ->
                onWhatsAppAccepted(dialog, which)
            }
            setNegativeButton(R.string.dialog_whatsapp_not_accept_confirmation) { dialog, which ->
                onWhatsAppDeclined(dialog, which)
            }
            show().apply {
                // AlertDialog only returns its buttons once shown, so the all-caps change has to
                // follow show().
                getButton(DialogInterface.BUTTON_POSITIVE).isAllCaps = false
                getButton(DialogInterface.BUTTON_NEGATIVE).isAllCaps = false
            }
        }
    }

    private fun onWhatsAppAccepted(dialog: DialogInterface, which: Int) {
        submitPhoneValidation(true)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onWhatsAppDeclined(dialog: DialogInterface, which: Int) {
        // User declined WhatsApp validation
    }

    fun submitPhoneValidation(isWhatsAppSelected: Boolean) {
        // Validates the number currently displayed, so a number changed through the edit screen is
        // the one sent.
        viewModel.validatePhone(getFormattedPhoneValue(), isWhatsAppSelected)
    }

    fun getFormattedPhoneValue(): String {
        // Null text yields an empty string rather than a null.
        return tvPhoneValue.text?.toString()?.stripFormatting() ?: ""
    }

    private fun setPhoneText(newNumber: String) {
        // An empty number falls back to the view model's formatted phone, both for the intent
        // extra and for edits.
        tvPhoneValue.text = newNumber.ifEmpty { viewModel.getFormattedPhone() }
    }

    /**
     * Screen name handed to the base activity.
     */
    override fun getScreenName(): String = "validacaotelefone"

}
