/*
 * Lets the user choose the date of a Pix QR-code payment and checks the typed date against the due
 * and limit dates carried by the transfer. onCreate calls initViews, which loads the intent extras
 * into the view model, prefills the three dates from that transfer and wires up the date field. A
 * full ten-character date is validated on every edit; validation enables or disables the save
 * button and sets scheduleForLater. On confirm, the screen either asks the view model for QR-code
 * instructions and navigates when its LiveData answers, or hands the typed date back to the
 * calling screen and finishes.
 */
package com.daldadex.iti.features.payment.presentation.qrcode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import br.com.daldadex.iti.pix.core.domain.entity.PixTransferType
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState
import br.com.daldadex.iti.sdk.customviews.confirmationpayment.paymentbutton.PaymentConfirmationButtonView
import br.com.daldadex.iti.sdk.customviews.edittext.ItiEditText
import br.com.daldadex.iti.sdk.customviews.textwatcher.SimpleTextWatcher
import br.com.daldadex.iti.sdk.customviews.utils.Typefaces
import br.com.daldadex.iti.sdk.customviews.utils.mask.EditTextMask
import com.daldadex.iti.common.domain.qrcode.entity.CameraScreenState
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.observeNonNull
import com.daldadex.iti.core.extensions.announce
import com.daldadex.iti.core.extensions.announceText
import com.daldadex.iti.core.extensions.compareTo
import com.daldadex.iti.core.extensions.convertDate
import com.daldadex.iti.core.extensions.findContentView
import com.daldadex.iti.core.extensions.formatDate
import com.daldadex.iti.core.extensions.formatDateWith
import com.daldadex.iti.core.extensions.getColorCompat
import com.daldadex.iti.core.extensions.getString
import com.daldadex.iti.core.extensions.isTablet
import com.daldadex.iti.core.extensions.isValidDate
import com.daldadex.iti.core.extensions.normalizeDate
import com.daldadex.iti.core.extensions.parseDate
import com.daldadex.iti.core.extensions.setViewEnabled
import com.daldadex.iti.core.extensions.setViewVisible
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.core.router.PaymentsModularizationRouter
import com.daldadex.iti.features.payment.R
import com.daldadex.iti.features.payment.analytics.scheduled.PixScheduledAdobeTracker
import com.daldadex.iti.features.payment.presentation.qrcode.error.ErrorHandler
import crypto.DecodeState3
import crypto.DecodeState5
import java.util.Calendar
import javax.inject.Inject

/**
 * Screen that is both the activity and the listener of its confirmation button, so onConfirm below
 * is called when the user taps save.
 */
class ChangePaymentScheduleActivity :
    BaseCoreActivity(R.layout.activity_change_payment_schedule, true),
    PaymentConfirmationButtonView.PaymentConfirmationListener {

    @Inject
    lateinit var qrCodeScheduleViewModel: QrCodeScheduleViewModel

    @Inject
    lateinit var paymentRouter: PaymentsModularizationRouter<TransferTypeState>
    @Inject
    lateinit var errorHandler: ErrorHandler
    @Inject
    lateinit var pixScheduledAdobeTracker: PixScheduledAdobeTracker

    /**
     * Set only by a successful validateDate: false for today, true for a later date; it is copied
     * into the transfer and into the navigation extras.
     */
    private var scheduleForLater: Boolean = false
    /**
     * originalDate, dueDate and limitDate are held as text from convertDate(false) and are parsed
     * again in validateDate; prefillDates writes them and the validation and confirm paths read
     * them.
     */
    private var originalDate: String? = null
    private var dueDate: String? = null
    private var limitDate: String? = null

    private val tvTitle: AppCompatTextView by lazy { findViewById(R.id.tvTitle) }
    private val datePaymentEditText: ItiEditText by lazy { findViewById(R.id.etDatePayment) }
    private val tvErrorDate: AppCompatTextView by lazy { findViewById(R.id.tvErrorDate) }
    private val saveButton: PaymentConfirmationButtonView by lazy { findViewById(R.id.btnContinue) }
    /**
     * Inner button of the custom confirmation view; it is enabled and disabled directly because
     * the custom view exposes only loading and listener calls here.
     */
    private val btnSave: Button by lazy { saveButton.findViewById(R.id.btPaymentConfirm) }

    private var rootLayout: ViewGroup? = null
    /**
     * Keeps attachKeyboardListener from registering the same global layout listener twice.
     */
    private var layoutListenerAttached = false
    private val keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        adjustForKeyboard()
    }

    /**
     * Read from the FROM_PAYMENT_TO_SCHEDULE extra; it decides whether onConfirm fetches
     * instructions or returns a result.
     */
    private var fromPaymentFlow = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    /**
     * The order matters: loadIntentExtras must run before prefillDates, which reads the transfer
     * type back from the view model, and prefillDates must run before setupDateField, which shows
     * originalDate.
     */
    private fun initViews() {
        val root = findViewById<View>(R.id.rootView)
        attachKeyboardListener(root)
        pixScheduledAdobeTracker.trackSchedulePageLoaded()
        loadIntentExtras()
        prefillDates(qrCodeScheduleViewModel.getTransferType())
        // The button starts disabled and only a date that passes validateDate enables it.
        btnSave.setViewEnabled(false)
        setupDateField()
        setupAccessibility()
        observeQrCodeResponse()
        saveButton.setListener(this)
        saveButton.applyEntityTheme("")
    }

    /**
     * If the QR code has a charge, the dates come from it. Otherwise, or if either the original or
     * the limit date is still null, all three are rebuilt: originalDate from the QR due date, or
     * today as yyyy-MM-dd, and both dueDate and limitDate from a single date computed from today.
     */
    private fun prefillDates(transferType: TransferTypeState?) {
        val charge = transferType?.paymentDTO?.paymentDetails?.qrCode?.charge
        if (charge != null) {
            originalDate = transferType?.paymentDTO?.paymentDetails?.qrCode?.dueDate?.convertDate(false)
            dueDate = charge.dates?.expirationDate?.convertDate(false)
            limitDate = charge.dates?.expirationLimit?.convertDate(false)
        }
        // The early return needs both originalDate and limitDate; a charge missing one of them
        // falls through, and its dates are overwritten by the computed ones.
        if (originalDate != null && limitDate != null) return
        val calendar: Calendar = Calendar.getInstance()
        val calcDueDate = calendar.time.formatDate(decode(true, intArrayOf(), byteArrayOf()).intern(), 730)
        // The local dueDate shadows the field, so the field is assigned through this.dueDate
        // below.
        val dueDate = transferType?.paymentDTO?.paymentDetails?.qrCode?.dueDate
                     ?: calendar.time.formatDateWith("yyyy-MM-dd")

        originalDate = dueDate.convertDate(false)
        // dueDate and limitDate get the same value here, which later sends validateDate into its
        // due-date branch instead of its limit branch.
        this.dueDate = calcDueDate.convertDate(false)
        limitDate = calcDueDate.convertDate(false)
    }

    private fun setupDateField() {
        // The text field is shown only on non-tablets; on tablets a click instead moves the cursor
        // to the end of the text.
        datePaymentEditText.setViewVisible(!datePaymentEditText.context.isTablet())
        // The maximum length of 10 matches a fully masked dd/MM/yyyy entry, and the key listener
        // allows only digits and slashes.
        datePaymentEditText.setUpEditText(
            date = originalDate,
            hint = R.string.hint_date_payment_schedule,
            maxLength = 10,
            minLength = 3,
            format = EditTextMask.dateMask(),
            keyLister = DigitsKeyListener.getInstance("0123456789/"),
            hintColor = datePaymentEditText.context.getColorCompat(br.com.daldadex.iti.sdk.customviews.R.color.grey_dark_cc_2A2A2A)
        )
        if (datePaymentEditText.context.isTablet()) {
            datePaymentEditText.setOnClickListener {
                datePaymentEditText.setSelection(datePaymentEditText.length())
            }
        }
        datePaymentEditText.setHintTextColor(
            datePaymentEditText.context.getColorCompat(com.daldadex.iti.features.pixkey.R.color.gray_dark_6B6B6B)
        )
        datePaymentEditText.setTextListener(object : SimpleTextWatcher() {
            private val encodedShorts: ShortArray? = null
            private val charOffset = 1933628128
            private val encodedBytes: ByteArray? = byteArrayOf()
            private val indexOffset = 851024068
            private val lengthOffset = 7

            // Only a full ten-character entry is validated. A shorter one clears any error and
            // disables the button, and every change is announced to accessibility services with
            // the field label.
            override fun afterTextChanged(editable: Editable) {
                val currentText = editable.toString()
                if (currentText.length == 10) {
                    // The date format is built at run time by decodeFormat from values returned by
                    // framework calls, and the same format is used for the validity check.
                    val dateFormat = decodeFormat(
                        ((ViewConfiguration.getTouchSlop() shr 8) - 48).toShort(),
                        View.resolveSize(0, 0) - 8,
                        View.resolveSizeAndState(0, 0, 0) - 1933628028,
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) - 851024068,
                        (TextUtils.indexOf("", '0') - 70).toByte()
                    ).intern()
                    // A date that does not exist is rejected here, so validateDate only receives
                    // dates that parse.
                    if (!currentText.isValidDate(dateFormat)) {
                        showError(datePaymentEditText.getString(R.string.error_date_payment_not_exist), null)
                    } else {
                        validateDate(datePaymentEditText, currentText)
                    }
                } else if (currentText.length < 10) {
                    if (tvErrorDate.isVisible) hideError()
                    if (btnSave.isEnabled) btnSave.setViewEnabled(false)
                }
                datePaymentEditText.announce(
                    hintText = datePaymentEditText.getString(R.string.txt_date_payment_schedule).toString(),
                    valueText = editable.toString()
                )
            }

            // Decodes an obfuscated string constant from the encoded tables above.
            private fun decodeFormat(offset: Short, lengthSeed: Int, charSeed: Int, indexSeed: Int, xorKey: Byte): String {
                // The lock is needed because DecodeState3 holds shared static scratch fields.
                // Concurrent calls would overwrite each other's index and previous character.
                synchronized(DecodeState3.lock) {
                    val builder = StringBuilder()
                    // A length of -1 after adding lengthOffset means the real length is stored in
                    // the table entry at indexOffset plus indexSeed. A length of zero or less
                    // gives an empty string.
                    var length = lengthSeed + lengthOffset
                    val fromTable = length == -1
                    if (fromTable) {
                        val bytes = encodedBytes
                        length = if (bytes != null) {
                            (bytes[indexOffset + indexSeed] + lengthOffset).toByte().toInt()
                        } else {
                            (encodedShorts!![indexOffset + indexSeed] + lengthOffset).toShort().toInt()
                        }
                    }
                    if (length > 0) {
                        // The index starts at the last table entry needed and moves down. With
                        // length 4 and no table length, the entries base+2, base+1 and base are
                        // read, where base is indexSeed plus indexOffset. When the length came
                        // from the table, the start moves up by one so that the length entry is
                        // skipped.
                        DecodeState3.index = indexSeed + length - 2 + indexOffset + (if (fromTable) 1 else 0)
                        DecodeState3.key = xorKey.toInt()
                        // The first character comes straight from the seed. Each following
                        // character is the previous one plus the table value, shifted by offset
                        // and XORed with the key.
                        DecodeState3.current = (charSeed + charOffset).toChar()
                        builder.append(DecodeState3.current)
                        DecodeState3.previous = DecodeState3.current
                        DecodeState3.count = 1
                        while (DecodeState3.count < length) {
                            val bytes = encodedBytes
                            if (bytes != null) {
                                val value = bytes[DecodeState3.index--]
                                DecodeState3.current =
                                    DecodeState3.previous + ((value + offset).toByte().toInt() xor DecodeState3.key)
                            } else {
                                val value = encodedShorts!![DecodeState3.index--]
                                DecodeState3.current =
                                    DecodeState3.previous + ((value + offset).toShort().toInt() xor DecodeState3.key)
                            }
                            builder.append(DecodeState3.current)
                            DecodeState3.previous = DecodeState3.current
                            DecodeState3.count++
                        }
                    }
                    return builder.toString()
                }
            }
        })
    }
    /**
     * The branches are checked in order. With a due date on the 15th, a limit on the 20th and
     * today the 10th, the 18th is not past the limit, skips the due-date branch because due
     * differs from limit, is not before today and is not today, so it falls through to the last
     * branch and sets scheduleForLater to true.
     */
    private fun validateDate(text: ItiEditText, date: String) {
        val dateFormat = decode(true, intArrayOf(), byteArrayOf()).intern()
        val today = Calendar.getInstance().time
        val currentDate = date.parseDate(dateFormat)
        val newdateLimit = limitDate?.parseDate(dateFormat)

        when {
            // The limit check applies only when the charge has a limit separate from its due date.
            currentDate > newdateLimit && dueDate != limitDate ->
                showError(text.getString(R.string.error_date_payment_great_than_limit), null)

            // When the due date and the limit are the same, being past it gets the due-date
            // message and a separate, longer accessibility text.
            currentDate > dueDate?.parseDate(dateFormat) && dueDate == limitDate ->
                showError(
                    text.getString(R.string.error_date_payment_great_than_due_date),
                    text.getString(R.string.error_date_payment_great_than_due_date_asc)
                )

            // Today is passed through normalizeDate with the same format before both this
            // comparison and the equality check below.
            today.normalizeDate(dateFormat).after(currentDate) ->
                showError(text.getString(R.string.error_date_payment_less_than_current_day), null)

            currentDate == today.normalizeDate(dateFormat) -> {
                hideError()
                scheduleForLater = false
                btnSave.setViewEnabled(true)
            }

            else -> {
                hideError()
                scheduleForLater = true
                btnSave.setViewEnabled(true)
            }
        }
    }

    /**
     * Marks the title red and bold, shows the message and announces it. The save button is left
     * unchanged.
     */
    private fun showError(message: String?, accessibilityText: String?) {
        tvTitle.apply {
            setTextColor(ContextCompat.getColor(context,com.daldadex.iti.features.payment.R.color.red_error_D0021B))
            typeface = Typefaces.getTypeface(context, br.com.daldadex.iti.sdk.customviews.R.font.itau_text_bold)
        }
        tvErrorDate.apply {
            isVisible = true
            text = message
        }
        // A given accessibilityText is spoken instead of the visible message.
        this@ChangePaymentScheduleActivity.announceText(accessibilityText?:message.toString())
    }

    private fun hideError() {
        tvTitle.apply {
            setTextColor(ContextCompat.getColor(context,com.daldadex.iti.features.payment.R.color.gray_dark_6B6B6B))
            typeface = Typefaces.getTypeface(context, br.com.daldadex.iti.sdk.customviews.R.font.itau_text_regular)
        }
        tvErrorDate.setVisible(false)
    }

    /**
     * The content description is rebuilt each time node info is created, so it always joins the
     * label with the field's current text.
     */
    private fun setupAccessibility() {
        val delegate = object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.setContentDescription(
                    "${this@ChangePaymentScheduleActivity.getString(R.string.txt_date_payment_schedule)}, ${datePaymentEditText.text}"
                )
            }
        }
        ViewCompat.setAccessibilityDelegate(datePaymentEditText, delegate)
    }
    private fun attachKeyboardListener(view: View) {
        if (layoutListenerAttached) return
        // A root that is not a ViewGroup leaves rootLayout null, so no listener is added, yet the
        // attached flag is still set.
        rootLayout = view as? ViewGroup
        rootLayout?.viewTreeObserver?.addOnGlobalLayoutListener(keyboardLayoutListener)
        layoutListenerAttached = true
    }

    /**
     * Runs on every global layout pass. While the root window insets report the keyboard as
     * hidden, it sends a local KeyboardWillHide broadcast each time. When no insets are available,
     * the keyboard counts as visible and nothing is sent.
     */
    private fun adjustForKeyboard() {
        val heightDiff = rootLayout?.rootView?.height?.minus(rootLayout!!.height)
        val broadcastManager = LocalBroadcastManager.getInstance(this)
        val keyboardVisible = ViewCompat.getRootWindowInsets(rootLayout ?: return)
            ?.isVisible(WindowInsetsCompat.Type.ime()) ?: true
        if (heightDiff != null && !keyboardVisible) {
            broadcastManager.sendBroadcast(Intent("KeyboardWillHide"))
        }
    }

    /**
     * A successful instructions state gets this screen's scheduleForLater written into the
     * transfer before navigating. Every other state goes to errorHandler, and both paths turn off
     * the button's loading state.
     */
    private fun observeQrCodeResponse() {
        qrCodeScheduleViewModel.cameraScreenLiveData.observeNonNull(this) { cameraScreenState ->
            when (cameraScreenState) {
                is CameraScreenState.QrCodeInstructionsState -> {
                    (cameraScreenState.transferType as PixTransferType).isScheduleDate = scheduleForLater
                    navigateToNextScreen(cameraScreenState.transferType, cameraScreenState.pixToggle)
                }
                else -> errorHandler.handleError(this, cameraScreenState)
            }

            saveButton.setLoading(false)
        }
    }

    /**
     * The router builds the target intent. This screen adds clear-top and new-task flags, the
     * schedule flag and the date in yyyy-MM-dd form.
     */
    private fun navigateToNextScreen(transferState: TransferTypeState, showNewFlow: Boolean) {
        val intent = paymentRouter.openScreen(this, transferState, showNewFlow)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("is_schedule_date", scheduleForLater)
        intent.putExtra("payment_schedule_date", getPaymentScheduleDate())
        startActivity(intent)
    }

    // Converts the typed dd/MM/yyyy date into yyyy-MM-dd.
    private fun getPaymentScheduleDate(): String {
        // Takes the day from positions 0–1, the month from 3–4 and the year from 6–9, so
        // DD/MM/YYYY becomes YYYY-MM-DD. Text shorter than ten characters makes substring throw.
        val editedDate = datePaymentEditText.text.toString()
        return "${editedDate.substring(6, 10)}-${
            editedDate.substring(3, 5)
        }-${editedDate.substring(0, 2)}"
    }

    private fun loadIntentExtras() {
        // The transfer parcelled under keyTransferType is stored in the view model, which
        // prefillDates and onConfirm later read back.
        qrCodeScheduleViewModel.setTransferType(intent.getParcelableExtra("keyTransferType"))
        fromPaymentFlow = intent.getBooleanExtra("FROM_PAYMENT_TO_SCHEDULE", false)
    }

    override fun onResume() {
        super.onResume()
        // The touch listener returns true, so touches that reach the content view itself are
        // consumed there.
        findContentView()?.setOnTouchListener { _, _ ->
            true
        }
    }

    /**
     * Outside the payment flow, instructions are requested for the QR code value with the
     * reformatted date, and the answer arrives through observeQrCodeResponse. Nothing is requested
     * when there is no transfer type or QR value.
     */
    override fun onConfirm() {
        saveButton.setLoading(true)
        if (!fromPaymentFlow) {
            qrCodeScheduleViewModel.getTransferType()?.let { transferType ->
                pixScheduledAdobeTracker.trackScheduleStarted()
                transferType.paymentDTO?.qrCodeValue?.let { qrCode ->
                    with(qrCodeScheduleViewModel) { qrCode.getPixQrCodeInstructions(0, getPaymentScheduleDate()) }
                }
            }
        } else{
            // A result is set only when the typed text differs from originalDate. Otherwise the
            // screen finishes without setting one. The result reuses the key
            // FROM_PAYMENT_TO_SCHEDULE, but this time it holds the date string rather than a
            // boolean.
            if(originalDate != datePaymentEditText.text.toString()) {
                Intent().let{
                    it.putExtra("FROM_PAYMENT_TO_SCHEDULE", datePaymentEditText.text.toString())
                    setResult(Activity.RESULT_OK, it)
                }
            }
            finish()
        }
    }

    companion object {
        /**
         * Character table read by decode; the companion's init block fills it before decode can
         * run.
         */
        private lateinit var encodedChars: CharArray

        init {
            initEncodedChars()
        }

        private fun initEncodedChars() {
            encodedChars = charArrayOf()
        }

        // Decodes an obfuscated string constant from the encoded character table.
        private fun decode(reverse: Boolean, params: IntArray, flags: ByteArray?): String {
            // params holds, in order, the start, length, shift and rotation. The slice is copied,
            // rebuilt from flags when flags is not null, rotated, optionally reversed and finally
            // shifted down, all under the lock because DecodeState5.index is shared.
            synchronized(DecodeState5.lock) {
                val start = params[0]
                val length = params[1]
                val shift = params[2]
                val rotation = params[3]
                var chars = CharArray(length)
                System.arraycopy(encodedChars, start, chars, 0, length)
                if (flags != null) {
                    val decoded = CharArray(length)
                    DecodeState5.index = 0
                    var previous = '\u0000'
                    while (DecodeState5.index < length) {
                        // Each output character is twice the input code minus the previous output,
                        // plus one when its flag is 1. For example, code 50 with previous 30 and
                        // flag 1 gives 100 + 1 − 30 = 71.
                        if (flags[DecodeState5.index].toInt() == 1) {
                            decoded[DecodeState5.index] =
                                ((chars[DecodeState5.index].code shl 1) + 1 - previous.code).toChar()
                        } else {
                            decoded[DecodeState5.index] =
                                ((chars[DecodeState5.index].code shl 1) - previous.code).toChar()
                        }
                        previous = decoded[DecodeState5.index]
                        DecodeState5.index++
                    }
                    chars = decoded
                }
                // Rotates left by rotation. With length 5 and rotation 2, abcde becomes cdeab: the
                // first two characters move to the end and the rest move to the front.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                if (reverse) {
                    val reversed = CharArray(length)
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        reversed[DecodeState5.index] = chars[length - DecodeState5.index - 1]
                        DecodeState5.index++
                    }
                    chars = reversed
                }
                // The shift is subtracted from every character code, after any reversal.
                if (shift > 0) {
                    DecodeState5.index = 0
                    while (DecodeState5.index < length) {
                        chars[DecodeState5.index] = (chars[DecodeState5.index].code - params[2]).toChar()
                        DecodeState5.index++
                    }
                }
                return String(chars)
            }
        }
    }
}
