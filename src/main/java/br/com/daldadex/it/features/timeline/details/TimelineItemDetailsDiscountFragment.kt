/*
 * Shows the details of one discount timeline entry. onViewCreated reads a
 * TimelineItemDetailsDiscount and an optional TimelineItemReceipt from the fragment arguments,
 * then setupView copies their values into a TimelineDetailsDiscountView. That view calls back
 * through TimelineDetailsListener to bind the card and avatar data and to report help, divide and
 * receipt clicks, which open other activities or a disabled-feature screen. Argument and extra
 * keys are built at runtime by two companion decoders, each guarding shared static state with its
 * own lock.
 */
package br.com.daldadex.it.features.timeline.details

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.Toast

import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseFragment
import br.com.daldadex.it.features.divisionaccounts.DivisionActivity
import br.com.daldadex.it.features.timeline.TimelineAdobeTracker
import br.com.daldadex.it.features.timeline.receipt.TimelineItemReceiptActivity
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsDiscount
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceipt
import br.com.daldadex.iti.sdk.customviews.error.DisabledFeatureActivity
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineDetailsDiscountView
import br.com.daldadex.iti.sdk.navigation.ItiNavigation

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.daldadex.iti.flows.paymentconfirmation.domain.creditcard.getDefaultCardFlagResource

import javax.inject.Inject

import decoder.DecodeState
import decoder.DecodeState4

import kotlinx.android.synthetic.main.fragment_timeline_item_details_discount.*

import org.jetbrains.anko.internals.AnkoInternals

/**
 * Acts as the view's callback listener, and its divide action is reported through the
 * TimelineAdobeTracker interface before navigating.
 */
class TimelineItemDetailsDiscountFragment : BaseFragment(), TimelineDetailsDiscountView.TimelineDetailsListener, TimelineAdobeTracker {
    /**
     * Injected, so it must be set before openHelpInfo runs; only its feature flag is read here.
     */
    @Inject
    lateinit var viewModelDetail: TimeLineItemDetailsViewModel

    /**
     * Stays null when the arguments carry no receipt; onReceiptClicked reports that case instead
     * of navigating.
     */
    private var receipt: TimelineItemReceipt? = null
    /**
     * Assigned in onViewCreated before setupView; any listener callback reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var discount: TimelineItemDetailsDiscount

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.fragment_timeline_item_details_discount,
            container,
            false
        )
    }

    /**
     * Both arguments must be read before setupView, because setupView and every callback read the
     * discount field.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        discount = getDiscount()
        receipt = getReceipt()
        setupView()
    }

    /**
     * The cast is to a non-null type, so missing arguments or a missing extra make it throw rather
     * than return null.
     */
    private fun getDiscount() = arguments?.get(
        decodeShifted(23 - Gravity.getAbsoluteGravity(0, 0), (ViewConfiguration.getEdgeSlop() shr 16) + 227, false,
            charArrayOf(), 12 - View.resolveSizeAndState(0, 0, 0)).intern()
    ) as TimelineItemDetailsDiscount

    /**
     * Unlike getDiscount, this casts to a nullable type, so a missing extra yields null instead of
     * an exception.
     */
    private fun getReceipt() = arguments?.get(
        decodeFromTable(byteArrayOf(), KeyEvent.getModifierMetaStateMask().toByte() + 128, null, null).intern()
    ) as TimelineItemReceipt?

    private fun getPrimaryMessage() = discount.getPrimaryMessage(requireContext())

    private fun getSecondaryMessage() = discount.getSecondaryMessage(requireContext())

    private fun setupView() {
        // The lookup goes through the activity's view hierarchy, and the local name shadows the
        // discount field, so the field is always reached through this.discount below.
        val discount = requireActivity().findViewById<TimelineDetailsDiscountView>(R.id.timelineDetailsDiscountView)

        // The listener is registered first, so callbacks such as bindAvatar and bindCreditCardInfo
        // can reach this fragment while the setters below run.
        discount.setListener(this)
        discount.setDate(this.discount.getDate())
        discount.setTitle(this.discount.getTitle(requireContext()))
        discount.setClientName(this.discount.getClientName(requireContext()))
        discount.setHasAvatar(this.discount.hasAvatar())
        discount.setValue(this.discount.formatValue(this.discount.getValue()))
        discount.setDiscountedValue(this.discount.getDiscountedValue())
        discount.setDiscountMessage(this.discount.getDiscountMessage(), getPrimaryMessage(), getSecondaryMessage())
        discount.setStatus(this.discount.getStatus())
        discount.setHasReceipt(this.discount.hasReceipt())
        discount.setDescription(this.discount.getDescription(requireContext()))
        // With a split the help button belongs to the activity, otherwise to the view
        this.discount.hasSplit().takeIf { it == true }?.let {
            setHasHelpButton(this.discount.hasHelpButton())
        } ?: run {
            discount.setHasHelpButton(this.discount.hasHelpButton())
        }
        // Payment info is added before discount info, so the rows appear in that order if addInfo
        // appends.
        discount.addInfo(this.discount.getPaymentInfo())
        discount.addInfo(this.discount.getDiscountInfo())
        discount.setHasCreditCardInfo(this.discount.hasCreditCardInfo())
        discount.setHasSplit(this.discount.hasSplit())
        discount.setHasNoPhone()
    }

    /**
     * Passes no flag resource when the brand is empty; any other brand goes through
     * getDefaultCardFlagResource, and the raw brand is passed as well.
     */
    override fun bindCreditCardInfo() {
        val expenseDetail = discount.getCreditCard(requireContext())
        val view = timelineDetailsDiscountView

        view.setCreditCardInfo(
            expenseDetail.getCardName(),
            expenseDetail.getBrand().takeIf { it.isNotEmpty() }?.let { getDefaultCardFlagResource(it) },
            expenseDetail.getBrand(),
            expenseDetail.getLastDigits(),
            expenseDetail.isInternational(),
            expenseDetail.isVirtual(),
            expenseDetail.installments,
            expenseDetail.getAmount(),
            expenseDetail.getFee(),
            expenseDetail.getIof(),
            expenseDetail.getTotalAmount(),
            expenseDetail.getDueDate(),
            discount.getMerchantName(),
            discount.getPaymentType()
        )
    }

    override fun bindAvatar() {
        // Leaves the avatar untouched when the model has no avatar info.
        val detailsInfo = discount.getAvatarInfo(requireContext()) ?: return
        val view = timelineDetailsDiscountView

        view.setClientAvatarWithIcons(detailsInfo.name, detailsInfo.image, detailsInfo.text, detailsInfo.icon, detailsInfo.iconResource)
    }

    /**
     * Does nothing unless the host is a TimelineItemDetailsActivity; the activity's button then
     * calls openHelpInfo like the view's own button does.
     */
    fun setHasHelpButton(useCard: Boolean) {
        (activity as? TimelineItemDetailsActivity)?.apply {
            setHelpButton(useCard) { openHelpInfo() }
        }
    }

    /**
     * When the feature flag is off, the help screen is replaced by the disabled-feature screen,
     * which also closes the current activity.
     */
    override fun openHelpInfo() {
        if (viewModelDetail.isFeatureEnabled()) {
            // No help info means the click is silently ignored.
            val detailsInfo = discount.getHelpInfo(requireContext()) ?: return

            val intent = ItiNavigation.createIntent(
                requireContext(),
                decodeFromTable(byteArrayOf(), TextUtils.indexOf("", "", 0, 0) + 127, null, null).intern()
            ).run {
                // The sign of the maximum volume adds -1, 0 or 1 to the decoder offset, so the key
                // depends on that comparison.
                val maxVolume = AudioTrack.getMaxVolume()
                putExtra(decodeFromTable(byteArrayOf(),
                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 126, null, null).intern(),
                    detailsInfo.title)
                // The sign of the elapsed CPU time shifts the rotation by -1, 0 or 1 in the same
                // way; the title is stored under this second key as well.
                val elapsedCpuTime = Process.getElapsedCpuTime()
                putExtra(decodeShifted(View.combineMeasuredStates(0, 0) + 19,
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 204, false, charArrayOf(),
                    (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 16).intern(),
                    detailsInfo.title)
                putExtra(decodeFromTable(byteArrayOf(), 127 - Color.alpha(0), null, null).intern(),
                    detailsInfo.message)
            }
            // Runs only after all three extras are on the intent, since run returns the same
            // intent it filled.
            startActivity(intent)
        } else {
            showDisabledFeature()
        }
    }

    /**
     * Finishes the host first and then starts the disabled screen from it, so back navigation does
     * not return here; with no attached activity nothing happens.
     */
    fun showDisabledFeature() {
        activity?.let {
            it.finish()
            it.startActivity(AnkoInternals.createIntent(it, DisabledFeatureActivity::class.java, arrayOf()))
        }
    }

    /**
     * Tracking is sent before navigation, so each divide tap is recorded even if the activity
     * start fails.
     */
    override fun onDivideClicked() {
        trackAdobe()
        openDivisionActivity()
    }

    /**
     * Forwards the discount and the possibly null receipt under keys from the same two decoders
     * that getDiscount and getReceipt read, plus two extras set to true.
     */
    private fun openDivisionActivity() {
        startActivity(
            context?.let {
                // Its sign picks the -1, 0 or 1 added to the last key's offset.
                val complexToFloat = TypedValue.complexToFloat(0)
                AnkoInternals.createIntent(
                    it,
                    DivisionActivity::class.java,
                    arrayOf<Pair<String, Any?>>(
                        decodeShifted((KeyEvent.getMaxKeyCode() shr 16) + 23,
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 227, false, charArrayOf(),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 12).intern() to discount,
                        decodeFromTable(byteArrayOf(), (ViewConfiguration.getEdgeSlop() shr 16) + 127, null,
                            null).intern() to receipt,
                        decodeShifted(17 - View.resolveSizeAndState(0, 0, 0), MotionEvent.axisFromString("") + 233,
                            true, charArrayOf(), (ViewConfiguration.getDoubleTapTimeout() shr 16) + 15).intern() to true,
                        decodeFromTable(byteArrayOf(),
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 127, null,
                            null).intern() to true
                    )
                )
            }
        )
    }

    /**
     * With a receipt, the receipt screen gets it plus a false flag; without one, the user sees a
     * toast and the transaction id is logged as a non-fatal error.
     */
    override fun onReceiptClicked() {
        receipt?.let {
            startActivity(
                AnkoInternals.createIntent(
                    requireContext(),
                    TimelineItemReceiptActivity::class.java,
                    arrayOf<Pair<String, Any?>>(
                        decodeFromTable(byteArrayOf(), 126 - TextUtils.indexOf("", '0'), null, null).intern() to receipt,
                        decodeFromTable(byteArrayOf(), ExpandableListView.getPackedPositionType(0L) + 127, null,
                            null).intern() to false
                    )
                )
            )
        } ?: run {
            // The toast needs an attached activity; the Crashlytics record below is written either
            // way.
            activity?.let {
                Toast.makeText(it, getString(R.string.timeline_receipt_erro_null), Toast.LENGTH_LONG).show()
            }
            FirebaseCrashlytics.getInstance().recordException(Exception(getString(R.string.timeline_error_log, discount.getTransactionId())))
        }
    }

    /**
     * Key strings are rebuilt on each call from platform-derived numbers; both decoders write
     * shared static fields, hence the locks.
     */
    companion object {
        /**
         * Being a constant true, it makes decodeFromTable return from its byte branch before the
         * char or int branches are reached.
         */
        private val useByteInput = true
        private val charOffset = 126
        private val charTable = charArrayOf()
        private val tableShift = 257
        private val useCharInput = true

        // Restores an obfuscated literal: shifts every character, rotates the result and optionally reverses it
        private fun decodeShifted(length: Int, shift: Int, reverse: Boolean, source: CharArray, rotation: Int): String {
            // DecodeState4's index, current and rotation fields are shared across calls, so the
            // lock keeps concurrent decodes from overwriting each other's loop state.
            return synchronized(DecodeState4.lock) {
                var chars = CharArray(length)
                DecodeState4.index = 0
                while (DecodeState4.index < length) {
                    DecodeState4.current = source[DecodeState4.index]
                    // Each output character is the source character's code plus shift, then minus
                    // charOffset in the next step.
                    chars[DecodeState4.index] = (DecodeState4.current.code + shift).toChar()
                    chars[DecodeState4.index] = (chars[DecodeState4.index].code - charOffset).toChar()
                    DecodeState4.index++
                }
                // Rotation moves the first rotation characters to the end: with length 5 and
                // rotation 2, "abcde" becomes "cdeab".
                if (rotation > 0) {
                    DecodeState4.rotation = rotation
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    // The copy is needed because both arraycopy calls read the unrotated
                    // characters while writing into chars.
                    System.arraycopy(copy, 0, chars, length - DecodeState4.rotation, DecodeState4.rotation)
                    System.arraycopy(copy, DecodeState4.rotation, chars, 0, length - DecodeState4.rotation)
                }
                // Reversal runs after rotation, so "cdeab" would become "baedc".
                if (reverse) {
                    val reversed = CharArray(length)
                    DecodeState4.index = 0
                    while (DecodeState4.index < length) {
                        reversed[DecodeState4.index] = chars[length - DecodeState4.index - 1]
                        DecodeState4.index++
                    }
                    chars = reversed
                }
                String(chars)
            }
        }

        // Restores an obfuscated literal by looking up its reversed indices in the character table
        private fun decodeFromTable(bytes: ByteArray, offset: Int, chars: CharArray?, ints: IntArray?): String {
            // DecodeState's length and index are shared static fields, so this lock serialises
            // callers.
            synchronized(DecodeState.lock) {
                val table = charTable
                val shift = tableShift
                // Input is read from last to first: for three bytes, decoded[0] comes from
                // bytes[2]; each byte plus offset indexes charTable, and tableShift is subtracted
                // from the looked-up code.
                if (useByteInput) {
                    DecodeState.length = bytes.size
                    val decoded = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        decoded[DecodeState.index] =
                            (table[bytes[DecodeState.length - 1 - DecodeState.index] + offset].code - shift).toChar()
                        DecodeState.index++
                    }
                    return String(decoded)
                }
                // Here the offset is subtracted from each character code to form the table index,
                // instead of added as in the byte branch.
                if (useCharInput) {
                    DecodeState.length = chars!!.size
                    val decoded = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        decoded[DecodeState.index] =
                            (table[chars[DecodeState.length - 1 - DecodeState.index].code - offset].code - shift).toChar()
                        DecodeState.index++
                    }
                    return String(decoded)
                }
                // Reached only when both flags are false; it needs a non-null ints array and
                // subtracts the offset like the char branch.
                DecodeState.length = ints!!.size
                val decoded = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    decoded[DecodeState.index] =
                        (table[ints[DecodeState.length - 1 - DecodeState.index] - offset].code - shift).toChar()
                    DecodeState.index++
                }
                return String(decoded)
            }
        }
    }
}
