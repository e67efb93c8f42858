/*
 * Shows one payment charge taken from a timeline item in the launching intent, and lets the user
 * cancel it when it is in the sent state. onCreate copies the item into fields, then branches on
 * the transaction status to one of five setup methods. Each fills a status card and a chat bubble
 * from the item's details, and all but the sent one also fill a second history bubble. Only the
 * sent branch shows the cancel button and observes the view model's cancel state, whose error
 * state opens a generic error screen. Extra keys and status values come from two companion
 * decoders that share locked static state.
 */
package br.com.daldadex.it.features.timeline.chargesmanagementdetails

import android.graphics.Color
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.content.ContextCompat
import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseActivity
import br.com.daldadex.it.features.receive.ReceiveAdobeTracker
import br.com.daldadex.it.features.timeline.TimelineAdobeTracker
import br.com.daldadex.it.features.timeline.details.TagType
import br.com.daldadex.it.features.timeline.details.TimelineItemDetailsActivity
import br.com.daldadex.it.model.presentation.timeline.TimelineItem
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetails
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsCancelCharge
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceipt
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import br.com.daldadex.iti.sdk.customviews.extensions.confirmCharge
import br.com.daldadex.iti.sdk.customviews.receipt.ChargeStatusCard
import br.com.daldadex.iti.sdk.customviews.receipt.ChargeStatusChat
import cipher.MixCipherState
import cipher.XorCipherState
import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.core.extensions.setAccessibilityNoDescription
import com.daldadex.iti.core.extensions.setSafeClickListener
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.observeNonNull
import com.daldadex.iti.data.session.EntityType
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_charge_management_details.*
import org.jetbrains.anko.intentFor

class TimelineChargesManagementDetailsActivity : BaseActivity(
    R.layout.activity_charge_management_details,
    true
), TimelineAdobeTracker, ReceiveAdobeTracker {

    /**
     * Injected before use; the cancel dialog calls cancelCharge on it and the sent branch observes
     * its cancel state.
     */
    @Inject
    lateinit var viewModelTimelineChargesManagementDetail: TimelineChargesManagementDetailsViewModel
    /**
     * Set in initFromIntent; setupContactInfo and prepareCancelCharge read it, so any call before
     * onCreate's first step throws UninitializedPropertyAccessException.
     */
    private lateinit var timelineItem: TimelineItem
    private var receipt: TimelineItemReceipt? = null
    /**
     * Holds the item's details, which must be non-null at start-up because initFromIntent asserts
     * them with !!; nearly every setup method reads it.
     */
    private lateinit var details: TimelineItemDetails

    /**
     * Delegates screen-view tracking to the TimelineAdobeTracker implementation.
     */
    override fun trackScreenView() = super<TimelineAdobeTracker>.trackScreenView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first: setupChargeStatus and trackPage read the lateinit details and
        // timelineItem fields.
        initFromIntent()
        setupChargeStatus()
        setupAccessibility()
        trackPage()
    }

    private fun readItemFromIntent(): TimelineItem {
        // Reads the bundle afresh on every call; the cast to a non-null TimelineItem throws if the
        // extra is absent or of another type.
        return intent.extras?.get(decodeXor(packageName.codePointAt(7) + 51166, charArrayOf()).intern()) as TimelineItem
    }

    private fun trackPage() {
        details.applyTag(this, TagType.PAGE_NAME)
    }

    private fun setupListenerCancelChargeButton() {
        // Shown only from the sent branch; the other branches leave the button's layout visibility
        // untouched.
        val button = btChargeManagementAction
        button.visibility = View.VISIBLE
        // The click builds the cancel request from the current fields and asks for confirmation
        // before anything is sent.
        button.setSafeClickListener {
            prepareCancelCharge()
        }
    }

    private fun setupChargeStatus() {
        // Compares the transaction status by equality against five decoded values; a status
        // matching none of them falls into the empty else and leaves the status views unfilled.
        when (readItemFromIntent().getTransaction().getStatus()) {
            decodeMixed(
                (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 19693).toChar(),
                charArrayOf(), charArrayOf(), charArrayOf(),
                applicationInfo.targetSdkVersion - 34
            ).intern() -> {
                // The only branch that offers cancelling and observes the cancel result.
                setupSentCharge()
            }
            decodeXor(packageName.codePointAt(8) + 2773, charArrayOf()).intern() -> {
                setupChargePaidManagement()
            }
            decodeMixed(
                Color.green(0).toChar(),
                charArrayOf(), charArrayOf(), charArrayOf(),
                TextUtils.getOffsetBefore("", 0)
            ).intern() -> {
                setupChargeReceivedManagement()
            }
            decodeMixed(
                (applicationInfo.targetSdkVersion - 34).toChar(),
                charArrayOf(), charArrayOf(), charArrayOf(),
                ViewConfiguration.getScrollBarFadeDuration() shr 16
            ).intern() -> {
                setupRefusedCharge()
            }
            decodeMixed(
                (resources.getString(R.string.KMC_ED_MIMETYPE_DESC).substring(0, 73).codePointAt(53) - 32).toChar(),
                charArrayOf(), charArrayOf(), charArrayOf(),
                resources.getString(R.string.KMC_NFC_MASTERLIST_NOT_EXIST).substring(25, 26).codePointAt(0) - 32
            ).intern() -> {
                setupContactRefusedCharge()
            }
            else -> {
            }
        }
    }

    private fun setupChargePaidManagement() {
        setupContactInfo()
        val chargeStatusCard = componentChargeStatusCard
        chargeStatusCard.setCardType(ChargeStatusCard.CardType.PAID)
        // setCardType is called first, so the card's type is set before its values and button are
        // filled.
        chargeStatusCard.setPrimaryValue(details.getDisplayText())
        // The button's lambda rereads the intent when clicked, so the details screen gets the item
        // as it was passed in.
        chargeStatusCard.setButton(label = getString(R.string.see_detail)) { openDetailsScreen(readItemFromIntent()) }
        val chargeStatusChat = componentChargeStatusChat
        chargeStatusChat.setTitle(ChargeStatusChat.ChatType.SENDER_PAID, details.getDisplayText())
        // The history list must be non-null (!!) and non-empty: first() throws
        // NoSuchElementException on an empty list, and a null date shows as an empty string.
        chargeStatusChat.setTimeDate(details.getHistory(chargeStatusChat.context)!!.first().date.orEmpty())
        val chargeStatusChatHistory = componentChargeStatusChatHistory
        chargeStatusChatHistory.setVisible(true)
        chargeStatusChatHistory.setTitle(ChargeStatusChat.ChatType.CONTACT_SENT, details.getDisplayText(), contactName = details.getSubtitle())
        // With a one-entry history, first() and last() return the same entry, so both bubbles show
        // the same date.
        chargeStatusChatHistory.setTimeDate(details.getHistory(chargeStatusChatHistory.context)!!.last().date.orEmpty())
        chargeStatusChatHistory.setMessageChat(details.getDescriptionText(chargeStatusChatHistory.context))
    }

    private fun setupRefusedCharge() {
        setupContactInfo()
        val chargeStatusCard = componentChargeStatusCard
        chargeStatusCard.setCardType(ChargeStatusCard.CardType.REFUSED)
        // Unlike the paid card, the value is drawn with the extra true flag and a dark gray color,
        // and no detail button is added.
        chargeStatusCard.setPrimaryValue(details.getDisplayText(), true, colorRes = ContextCompat.getColor(chargeStatusCard.context, R.color.gray_dark_6B6B6B))
        val chargeStatusChat = componentChargeStatusChat
        chargeStatusChat.setTitle(ChargeStatusChat.ChatType.SENDER_REFUSED, details.getDisplayText())
        chargeStatusChat.setTimeDate(details.getHistory(chargeStatusChat.context)!!.first().date.orEmpty())
        val chargeStatusChatHistory = componentChargeStatusChatHistory
        chargeStatusChatHistory.setVisible(true)
        chargeStatusChatHistory.setTitle(ChargeStatusChat.ChatType.CONTACT_SENT, details.getDisplayText(), contactName = details.getSubtitle())
        chargeStatusChatHistory.setTimeDate(details.getHistory(chargeStatusChatHistory.context)!!.last().date.orEmpty())
        chargeStatusChatHistory.setMessageChat(details.getDescriptionText(chargeStatusChatHistory.context))
    }

    private fun initFromIntent() {
        // Reads the intent three times; details are asserted non-null, while a missing receipt
        // simply leaves receipt null.
        details = readItemFromIntent().getDetails()!!
        receipt = readItemFromIntent().getReceipt()
        timelineItem = readItemFromIntent()
    }

    private fun setupChargeReceivedManagement() {
        setupContactInfo()
        val chargeStatusCard = componentChargeStatusCard
        // Uses the SENT card type but adds a green secondary line and a detail button, which sets
        // it apart from the sent and contact-refused cards.
        chargeStatusCard.setCardType(ChargeStatusCard.CardType.SENT)
        chargeStatusCard.setPrimaryValue(details.getDisplayText())
        chargeStatusCard.setSecondaryValue(getString(R.string.payment_received), ContextCompat.getColor(chargeStatusCard.context, R.color.green_dark_0A6E3C))
        chargeStatusCard.setButton(label = getString(R.string.see_detail)) { openDetailsScreen(readItemFromIntent()) }
        val chargeStatusChat = componentChargeStatusChat
        // The chat order here is the reverse of the paid branch: the contact bubble comes first
        // and the sender's bubble goes in the history view.
        chargeStatusChat.setTitle(ChargeStatusChat.ChatType.CONTACT_PAID, details.getDisplayText(), contactName = details.getSubtitle())
        chargeStatusChat.setTimeDate(details.getHistory(chargeStatusChat.context)!!.first().date.orEmpty())
        val chargeStatusChatHistory = componentChargeStatusChatHistory
        chargeStatusChatHistory.setVisible(true)
        chargeStatusChatHistory.setTitle(ChargeStatusChat.ChatType.SENDER_SENT, details.getDisplayText())
        chargeStatusChatHistory.setTimeDate(details.getHistory(chargeStatusChatHistory.context)!!.last().date.orEmpty())
        chargeStatusChatHistory.setMessageChat(details.getDescriptionText(chargeStatusChatHistory.context))
    }

    /**
     * Uses no history list: the time comes from getFormattedTime, and the history bubble is never
     * made visible.
     */
    private fun setupSentCharge() {
        setupListenerCancelChargeButton()
        setupContactInfo()
        val chargeStatusCard = componentChargeStatusCard
        chargeStatusCard.setCardType(ChargeStatusCard.CardType.SENT)
        chargeStatusCard.setPrimaryValue(details.getDisplayText())
        chargeStatusCard.setSecondaryValue(getString(R.string.waiting_payment), ContextCompat.getColor(chargeStatusCard.context, R.color.grey_dark_6B6B6B))
        val chargeStatusChat = componentChargeStatusChat
        chargeStatusChat.setTitle(ChargeStatusChat.ChatType.SENDER_SENT, details.getDisplayText())
        chargeStatusChat.setTimeDate(details.getFormattedTime())
        chargeStatusChat.setMessageChat(details.getDescriptionText(chargeStatusChat.context))
        setupListenerCancelChargeButton()
        // The cancel-state observer is registered only here, so an error state opens the error
        // screen only for charges shown through this branch.
        observeCancelCharge()
    }

    private fun setupContactRefusedCharge() {
        setupContactInfo()
        val chargeStatusCard = componentChargeStatusCard
        chargeStatusCard.setCardType(ChargeStatusCard.CardType.SENT)
        // Primary value uses the true flag with no color argument, and a gray "refused" secondary
        // line follows.
        chargeStatusCard.setPrimaryValue(details.getDisplayText(), true)
        chargeStatusCard.setSecondaryValue(getString(R.string.payment_refused), ContextCompat.getColor(chargeStatusCard.context, R.color.grey_dark_6B6B6B))
        val chargeStatusChat = componentChargeStatusChat
        chargeStatusChat.setTitle(ChargeStatusChat.ChatType.CONTACT_REFUSED, details.getDisplayText(), contactName = details.getSubtitle())
        chargeStatusChat.setTimeDate(details.getHistory(chargeStatusChat.context)!!.first().date.orEmpty())
        val chargeStatusChatHistory = componentChargeStatusChatHistory
        chargeStatusChatHistory.setVisible(true)
        chargeStatusChatHistory.setTitle(ChargeStatusChat.ChatType.SENDER_SENT, details.getDisplayText())
        chargeStatusChatHistory.setTimeDate(details.getHistory(chargeStatusChatHistory.context)!!.last().date.orEmpty())
        chargeStatusChatHistory.setMessageChat(details.getDescriptionText(chargeStatusChatHistory.context))
    }

    private fun setupContactInfo() {
        tvAlias.text = details.getSubtitle()
        // Formats the phone number into a string resource from the item's view object details.
        tvPhone.text = getString(R.string.phone_prefix, timelineItem.getTimelineItemVO().details.phoneNumber)
    }

    private fun setupAccessibility() {
        // Run after setupChargeStatus, so it applies to the button whether or not the sent branch
        // made it visible.
        btChargeManagementAction.setAccessibilityNoDescription()
        tvHistory.setAccessibilityHeading()
    }

    private fun launchErrorActivity() {
        // Launches the generic error screen with four extras: three string resources and a false
        // boolean. It is started for a result with code 100.
        startActivityForResult(intentFor<GenericErrorActivity>(
            decodeMixed(
                (applicationInfo.targetSdkVersion - 34).toChar(),
                charArrayOf(), charArrayOf(), charArrayOf(),
                packageName.length - 12
            ).intern() to getString(R.string.error_message),
            decodeMixed(
                (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 29666).toChar(),
                charArrayOf(), charArrayOf(), charArrayOf(),
                resources.getString(R.string.KMC_LO_SUBMIT_DOCUMENT_FILE_CLOSE_ERROR).substring(0, 127).codePointAt(49) - 114
            ).intern() to getString(R.string.payment_request_error_msg),
            decodeMixed(
                (resources.getString(R.string.FaceTec_accessibility_feedback_face_pointing_too_far_right).substring(21, 22).length - 1).toChar(),
                charArrayOf(), charArrayOf(), charArrayOf(),
                resources.getString(R.string.KMC_EV_BAD_CHANNEL_DESC).substring(0, 80).codePointAt(77) + 1723656094
            ).intern() to getString(R.string.try_again),
            decodeMixed(
                (packageName.length - 12).toChar(),
                charArrayOf(), charArrayOf(), charArrayOf(),
                Process.getGidForName("") + 1
            ).intern() to false
        ), GENERIC_ERROR_REQUEST_CODE)
    }

    private fun openDetailsScreen(item: TimelineItem?) {
        // The item may be null, in which case both the details and receipt extras are null.
        startActivity(intentFor<TimelineItemDetailsActivity>(
            decodeMixed(
                (resources.getString(R.string.KMC_CL_LISTENER_NULL).substring(0, 47).length - 47).toChar(),
                charArrayOf(), charArrayOf(), charArrayOf(),
                applicationInfo.targetSdkVersion - 214913482
            ).intern() to item?.getDetails(),
            decodeMixed(
                (applicationInfo.targetSdkVersion - 34).toChar(),
                charArrayOf(), charArrayOf(), charArrayOf(),
                applicationInfo.targetSdkVersion + 1746670384
            ).intern() to item?.getReceipt()
        ))
    }

    @Suppress("NestedBlockDepth")
    private fun prepareCancelCharge() {
        // Tracking runs before the cancel request is built, so it fires even if the user backs out
        // of the dialog.
        trackAdobe()

        // A missing raw code becomes an empty string, not null.
        val detailsKey = details.getRawCode().orEmpty()
        val entityType = EntityType.fromValue(timelineItem.getReceipt()?.getTransactionId())
        val time = details.getTimeMillis()
        // When the receipt's transaction id matches the decoded value, the receipt's title is
        // used; otherwise its note is used. A missing receipt or a null title or note gives "".
        val description = when (timelineItem.getReceipt()?.getTransactionId()) {
            decodeMixed(
                (packageName.length + 5044).toChar(),
                charArrayOf(), charArrayOf(), charArrayOf(),
                applicationInfo.targetSdkVersion + 1296804793
            ).intern() -> {
                timelineItem.getReceipt()?.let {
                    it.getTitle()
                } ?: ""
            }
            else -> {
                timelineItem.getReceipt()?.let {
                    it.getNote()
                } ?: ""
            }
        }

        val cancelChargeDetails = TimelineItemDetailsCancelCharge(
            description = description,
            entityType = entityType,
            detailsKey = detailsKey,
            time = time
        )

        // Building the request does not send it; sending waits for confirmation in the dialog.
        sendAlertChargeCancel(cancelChargeDetails)
    }

    private fun sendAlertChargeCancel(cancel: TimelineItemDetailsCancelCharge) {
        val imageRes = details.getIconRes()
        // Only the confirm button triggers cancelCharge; the back button closes the dialog without
        // a request.
        confirmCharge(
            imageRes,
            R.string.timeline_message_dialog_confirmation_cancel_charge,
            R.string.btn_confirm,
            R.string.back,
            onOkPressed = {
                viewModelTimelineChargesManagementDetail.cancelCharge(cancel)
            }
        )
    }

    private fun observeCancelCharge() {
        // Tied to this activity's lifecycle; any state that is not StateError is ignored, and each
        // StateError it receives opens a new error screen.
        viewModelTimelineChargesManagementDetail.getCancelChargeState().observeNonNull(this) { response ->
            if (response is StateError) launchErrorActivity()
        }
    }

    companion object {
        /**
         * Request code passed with the error screen launch.
         */
        private const val GENERIC_ERROR_REQUEST_CODE = 100

        /** The screen's item, null before onCreate reads it (its cancel observer reads it). */
        fun getTimelineItem(activity: TimelineChargesManagementDetailsActivity): TimelineItem? =
            if (activity::timelineItem.isInitialized) activity.timelineItem else null

        /** Opens the screen's error screen (its cancel observer's error path). */
        fun openErrorScreen(activity: TimelineChargesManagementDetailsActivity) = activity.launchErrorActivity()

        /**
         * Fixed key xored into every char in decodeXor after the position term.
         */
        private const val XOR_KEY = -7516479583032820246L
        private const val MIX_KEY_INT = -1544523932
        private const val MIX_KEY_CHAR = '\u0000'
        private const val MIX_KEY_LONG = 0L

        // Decodes an obfuscated string constant by xoring each char with its position and a fixed key.
        private fun decodeXor(key: Int, data: CharArray): String {
            // The index and key are held in shared static state, so the lock keeps concurrent
            // decodes from overwriting each other's loop position.
            synchronized(XorCipherState.lock) {
                XorCipherState.key = key
                val result = CharArray(data.size)
                XorCipherState.index = 0
                while (XorCipherState.index < data.size) {
                    // Each output char is data[i] xor (i times key), widened to Long, xored with
                    // XOR_KEY, then cut to its low 16 bits. At index 0 the position term is 0, so
                    // only XOR_KEY changes the first char.
                    result[XorCipherState.index] =
                        ((data[XorCipherState.index].code xor (XorCipherState.index * XorCipherState.key)).toLong() xor XOR_KEY)
                            .toInt().toChar()
                    XorCipherState.index++
                }
                return String(result)
            }
        }

        // Decodes an obfuscated string constant with a rolling multiply-with-carry keystream.
        private fun decodeMixed(seed: Char, state: CharArray, carry: CharArray, data: CharArray, offset: Int): String {
            // Uses a lock for the same reason as decodeXor: index and value live in shared static
            // state.
            synchronized(MixCipherState.lock) {
                // Works on copies, so the caller's state and carry arrays are never changed.
                val values = state.clone()
                val carries = carry.clone()
                values[0] = (seed.code xor values[0].code).toChar()
                // The offset is cut to 16 bits by toChar before it is added, and the sum wraps
                // again as a Char.
                carries[2] = (carries[2].code + offset.toChar().code).toChar()
                val length = data.size
                val result = CharArray(length)
                MixCipherState.index = 0
                while (MixCipherState.index < length) {
                    // Slots cycle mod 4. Step i reads values[i%4] and carries[(i+2)%4], then
                    // writes slot (i+3)%4. For example, step 0 reads slot 0 and carry 2 and writes
                    // slot 3.
                    val carryIndex = (MixCipherState.index + 2) % 4
                    val targetIndex = (MixCipherState.index + 3) % 4
                    // Multiply-with-carry step: with values[0]=3 and carries[2]=5, the result is
                    // (3·32718+5) % 65535 = 98159 % 65535 = 32624.
                    MixCipherState.value =
                        ((values[MixCipherState.index % 4].code * 32718 + carries[carryIndex].code) % 65535).toChar()
                    carries[targetIndex] =
                        ((values[targetIndex].code * 32718 + carries[carryIndex].code) / 65535).toChar()
                    values[targetIndex] = MixCipherState.value
                    // The output char is the new slot value xored with the data char and the three
                    // fixed keys, then cut to 16 bits.
                    result[MixCipherState.index] =
                        ((values[targetIndex].code xor data[MixCipherState.index].code).toLong()
                            xor MIX_KEY_LONG
                            xor MIX_KEY_INT.toLong()
                            xor MIX_KEY_CHAR.code.toLong()).toInt().toChar()
                    MixCipherState.index++
                }
                return String(result)
            }
        }
    }
}
