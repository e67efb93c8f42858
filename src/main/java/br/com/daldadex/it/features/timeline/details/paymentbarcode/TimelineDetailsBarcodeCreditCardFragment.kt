/*
 * Shows the stored details of one credit-card bill payment timeline item and wires the screen's
 * two buttons. onViewCreated reads the item from the fragment arguments into timelineItem, and
 * then bindCardDetails pushes its fields into the single custom view
 * timelineDetailsBarcodeCreditCardView. The click handlers read that same field later, so the item
 * must be loaded before binding. The first button opens the receipt screen and stays disabled
 * until onResume runs again. The second opens a help screen when the view model allows it, and
 * otherwise swaps the host activity for a disabled-feature screen.
 */
package br.com.daldadex.it.features.timeline.details.paymentbarcode

import android.graphics.Color
import android.os.Bundle
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.TextView
import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseFragment
import br.com.daldadex.it.features.timeline.details.TimeLineItemDetailsViewModel
import br.com.daldadex.it.model.domain.timeline.TransactionType
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsBarcodeCreditCard
import br.com.daldadex.iti.paymentbarcode.navigate.NavigatePaymentBarcode
import br.com.daldadex.iti.sdk.customviews.error.DisabledFeatureActivity
import br.com.daldadex.iti.sdk.navigation.ItiNavigation
import com.daldadex.iti.flows.paymentconfirmation.domain.creditcard.getDefaultCardFlagResource
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_timeline_item_barcode_credit_card_details.*
import o.DecodeState
import o.StringCipherState
import org.jetbrains.anko.intentFor

class TimelineDetailsBarcodeCreditCardFragment : BaseFragment() {
    /**
     * Assigned in onViewCreated before anything else reads it, because reading a lateinit property
     * before assignment throws.
     */
    private lateinit var timelineItem: TimelineItemDetailsBarcodeCreditCard

    /**
     * Only isFeatureEnabled is used, and it chooses between the help screen and the
     * disabled-feature screen.
     */
    @Inject
    lateinit var viewModelDetail: TimeLineItemDetailsViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_timeline_item_barcode_credit_card_details, container, false)

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {

        super.onViewCreated(view, savedInstanceState)

        // This must come before bindCardDetails, which dereferences timelineItem on nearly every
        // line.
        timelineItem = getCardArgument()

        bindCardDetails()

    }

    override fun onResume() {
        super.onResume()

        // Re-enables the button that openBarcodePayment disabled, so it works again after the user
        // returns from the receipt screen; it also runs on first display.
        timelineDetailsBarcodeCreditCardView.setFirstButtonEnabled(true)
    }

    private fun showCashOutReversalError() {
        with(timelineDetailsBarcodeCreditCardView) {
            // takeIf yields null when isRead is false, so the message is set only for read items
            // and the layout's text stays otherwise.
            findViewById<TextView>(R.id.tvSispagErrorMessage).apply {
                takeIf { timelineItem.isRead }
                        ?.apply { setText(R.string.timeline_details_barcode_cashout_reversal_error_message) }
            }
        }
    }

    private fun bindCardDetails() {

        timelineDetailsBarcodeCreditCardView.apply {

            setDate(timelineItem.getFormattedDate())

            setTitle(timelineItem.getHint(requireContext()))

            setClientName(timelineItem.getLocalizedName(requireContext()))

            // The transaction type is a string, so it is compared with the enum constant's name: a
            // match shows the credit-card icon, and any other value shows the percent icon.
            setClientAvatarWithIcons(if(timelineItem.getTransactionType() == TransactionType.BILL_PAYMENT_CREDITCARD.name) getString(R.string.icon_credit_card) else getString(R.string.icon_percent),
                    R.color.grey_dark_6B6B6B, R.color.grey_dark_6B6B6B, R.drawable.background_transparent,
                    false, null)

            setValue(timelineItem.getDisplayText(), timelineItem.getDimension(requireContext()), timelineItem.isArchived())

            setHasReceiptButton(timelineItem.isFavorite())

            setHasHelpButton(timelineItem.isRecurring(), timelineItem.isScheduled())

            setHasImage(timelineItem.isConfirmed())

            setHasCreditCardInfo(timelineItem.isLocked())

            val defaultCard = timelineItem.getCreditCardInfo(requireContext())
            val defaultCardName = defaultCard.getCardName()
            val defaultCardNumber = defaultCard.cardNumber.orEmpty()
            // orEmpty turns a null number into "" and takeIf rejects "", so only a non-empty
            // number reaches getDefaultCardFlagResource; otherwise this value is null.
            val maskedCardNumber =
                    defaultCardNumber.takeIf {
                        it.isNotEmpty()
                    }?.let { getDefaultCardFlagResource(it) }
            val defaultCardBrand = defaultCard.cardBrand.orEmpty()
            val defaultCardActive = defaultCard.isCardActive()
            val defaultCardHidden = defaultCard.isCardSecure()
            val defaultCardExpiry = defaultCard.getCardExpiry()
            val defaultAmount = defaultCard.getAmount()
            val defaultTax = defaultCard.getTax()
            val defaultFee = defaultCard.getFee()
            val defaultTotal = defaultCard.getTotal()
            val defaultInstallmentText = defaultCard.getInstallmentText()
            val defaultHasInstallments = defaultCard.isInstallmentEnabled()
            val entryMode = timelineItem.getEntryMode()
            val hasImage = timelineItem.isCreditCardTransfer()
            // Both the looked-up value and the raw number are passed, so the view receives the
            // original number even when the first is null.
            setCardPayment(defaultCardName, maskedCardNumber, defaultCardNumber, defaultCardBrand,
                    defaultCardActive, defaultCardHidden, defaultCardExpiry, defaultAmount, defaultTax,
                    defaultFee, defaultTotal, defaultInstallmentText,
                    defaultHasInstallments, entryMode, hasImage)

            setHasSispagErrorMessage(timelineItem.isRead)

            setHasHistory(timelineItem.isBlocked())

            setHasTransferTax(timelineItem.isVisible())


            // Listeners are attached after binding, and each reads timelineItem at click time
            // rather than capturing its fields now.
            findViewById<Button>(R.id.btTimelineDetailsSecond).setOnClickListener { openHelpInfo() }
            findViewById<Button>(R.id.btTimelineDetailsFirst).setOnClickListener { openBarcodePayment() }

            showCashOutReversalError()


        }
    }

    private fun openBarcodePayment(){
        NavigatePaymentBarcode().navigateToReceiptDetail(requireContext(),timelineItem.getPaymentNote())
        // Disabling after starting navigation stops repeated taps from opening the receipt screen
        // more than once before onResume re-enables it.
        timelineDetailsBarcodeCreditCardView.setFirstButtonEnabled(false)
    }

    private fun openHelpInfo(){

        if(viewModelDetail.isFeatureEnabled())
        {
            val info = timelineItem.getSupportInfo(requireContext())

            // The activity name and the three extra keys come from the companion decoders, and
            // each decoded string is interned.
            ItiNavigation.createIntent(requireContext(), decodeTable(byteArrayOf(), ExpandableListView.getPackedPositionType(0L) + 127, null, null).intern()).apply {

                putExtra(decodeTea(Color.alpha(0) + 9, charArrayOf()).intern(), info.title)

                putExtra(decodeTea(Color.red(0) + 19, charArrayOf()).intern(), info.title)

                putExtra(decodeTea(19 - TextUtils.indexOf("", "", 0, 0), charArrayOf()).intern(), info.message)

                // Inside apply, this is the intent just built, so the extras set above travel with
                // it.
                startActivity(this)

            }
        }else{
            openDisabledFeature()
        }


    }

    fun openDisabledFeature(){
        // The block is skipped when the fragment has no activity, so requireContext below runs
        // only while the fragment is attached; the host is finished before the new screen is
        // started.
        activity?.let {
            it.finish()
            startActivity(requireContext().intentFor<DisabledFeatureActivity>())
        }
    }

    /**
     * The cast uses as, so a missing argument or one of another type throws instead of returning
     * null.
     */
    private fun getCardArgument(): TimelineItemDetailsBarcodeCreditCard = arguments?.get(decodeTea(71 - AndroidCharacter.getMirror('0').code, charArrayOf()).intern()) as TimelineItemDetailsBarcodeCreditCard

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Decoding of the encoded string literals used above.
    companion object {
        /**
         * In each decodeTea round, keyB and keyD feed the update of the second char, and keyA and
         * keyC feed the update of the first.
         */
        private val keyA = '\u3b1f'
        private val keyB = '\uf648'
        private val keyC = '\u3878'
        private val keyD = '\u010f'
        /**
         * While this is true, decodeTable returns from its byte-array branch.
         */
        private val readBytes = true
        private val readChars = true
        private val charTable = charArrayOf()
        private val tableShift = 186

        // Decodes pairs of chars with 16 rounds and keeps the first `length` chars.
        private fun decodeTea(length: Int, data: CharArray): String {
            // DecodeState.index is shared state, so the lock stops concurrent callers from moving
            // each other's position mid-loop.
            synchronized(DecodeState.lock) {
                val result = CharArray(data.size)
                DecodeState.index = 0
                val block = CharArray(2)
                // Works on two chars at a time, so data needs an even size or data[index + 1] goes
                // out of bounds; empty data skips the loop.
                while (DecodeState.index < data.size) {
                    block[0] = data[DecodeState.index]
                    block[1] = data[DecodeState.index + 1]
                    var sum = 58224
                    for (round in 0 until 16) {
                        val first = block[0].code
                        // The arithmetic runs on Int, and toChar keeps the low 16 bits, so a
                        // negative difference wraps modulo 65536.
                        block[1] = (block[1].code - (((first + sum) xor ((first shl 4) + keyB.code)) xor ((first ushr 5) + keyD.code))).toChar()
                        val second = block[1].code
                        block[0] = (block[0].code - (((second + sum) xor ((second shl 4) + keyA.code)) xor ((second ushr 5) + keyC.code))).toChar()
                        // sum starts at a fixed value and drops by a fixed step after each of the
                        // 16 rounds, so every round mixes in a different sum.
                        sum -= 40503
                    }
                    result[DecodeState.index] = block[0]
                    result[DecodeState.index + 1] = block[1]
                    DecodeState.index += 2
                }
                // length must lie between 0 and data.size, or the String constructor throws.
                return String(result, 0, length)
            }
        }

        // Maps the source values, read back to front, through the char table.
        private fun decodeTable(bytes: ByteArray, offset: Int, chars: CharArray?, ints: IntArray?): String {
            // StringCipherState.length and index are shared state, so this lock guards them the
            // same way DecodeState.lock does in decodeTea.
            synchronized(StringCipherState.lock) {
                val table = charTable
                val shift = tableShift
                if (readBytes) {
                    StringCipherState.length = bytes.size
                    val result = CharArray(StringCipherState.length)
                    StringCipherState.index = 0
                    while (StringCipherState.index < StringCipherState.length) {
                        // Output runs back to front: for three bytes, result[0] comes from
                        // bytes[2]. The signed byte value plus offset indexes the table, and shift
                        // is subtracted from that table char's code.
                        result[StringCipherState.index] = (table[bytes[StringCipherState.length - 1 - StringCipherState.index] + offset].code - shift).toChar()
                        StringCipherState.index++
                    }
                    return String(result)
                }
                if (readChars) {
                    StringCipherState.length = chars!!.size
                    val result = CharArray(StringCipherState.length)
                    StringCipherState.index = 0
                    while (StringCipherState.index < StringCipherState.length) {
                        // Here the source char code minus offset gives the table index, still read
                        // back to front.
                        result[StringCipherState.index] = (table[chars[StringCipherState.length - 1 - StringCipherState.index].code - offset].code - shift).toChar()
                        StringCipherState.index++
                    }
                    return String(result)
                }
                StringCipherState.length = ints!!.size
                val result = CharArray(StringCipherState.length)
                StringCipherState.index = 0
                while (StringCipherState.index < StringCipherState.length) {
                    // Int sources use the same reversed order and subtract offset to get the table
                    // index.
                    result[StringCipherState.index] = (table[ints[StringCipherState.length - 1 - StringCipherState.index] - offset].code - shift).toChar()
                    StringCipherState.index++
                }
                return String(result)
            }
        }
    }
}
