/*
 * Shows the details of one barcode cashout timeline item and lets the user open its receipt or a
 * help screen. onCreateView inflates the layout, and onViewCreated reads the item from the
 * fragment arguments and fills the custom details view. Two buttons are wired there: the first
 * opens the barcode receipt and stays disabled until the next onResume, and the second opens help
 * only when the view model reports the feature enabled. The argument key, the help destination and
 * the extra keys are built at runtime by two companion decoders, each running under its own shared
 * lock.
 */
package br.com.daldadex.it.features.timeline.details.paymentbarcode

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.TextView

import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseFragment
import br.com.daldadex.it.features.timeline.details.TimeLineItemDetailsViewModel
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsBarcodeCashout
import br.com.daldadex.iti.paymentbarcode.navigate.NavigatePaymentBarcode
import br.com.daldadex.iti.sdk.customviews.error.DisabledFeatureActivity
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineDetailsView
import br.com.daldadex.iti.sdk.navigation.ItiNavigation

import javax.inject.Inject

import crypto.CipherState
import crypto.CipherState3

import kotlinx.android.synthetic.main.fragment_timeline_item_barcode_cashout_details.*

import org.jetbrains.anko.intentFor

class TimelineDetailsBarcodeCashoutFragment : BaseFragment() {
    /**
     * Assigned in onViewCreated before populateView runs, and later read by the click handlers;
     * reading it any earlier throws, since it is lateinit.
     */
    private lateinit var cashoutDetails: TimelineItemDetailsBarcodeCashout

    /**
     * Used only by openHelpScreen to decide between the help screen and the disabled-feature
     * screen.
     */
    @Inject
    lateinit var viewModelDetail: TimeLineItemDetailsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.fragment_timeline_item_barcode_cashout_details,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before populateView, because every setter there dereferences cashoutDetails.
        cashoutDetails = readCashoutArgument()
        populateView()
    }

    override fun onResume() {
        super.onResume()
        // Re-enables the receipt button that openBarcode disables, so it can be tapped again after
        // coming back to this screen.
        timelineDetailsBarcodeCashoutView.setFirstButtonEnabled(true)
    }

    private fun readCashoutArgument(): TimelineItemDetailsBarcodeCashout {
        // The lookup key is decoded at runtime; the seed adds 1, 0 or -1 (the sign of the maximum
        // track volume) to a fixed base.
        val arg = arguments?.get(
            decryptXor(
                AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 14736,
                charArrayOf()
            ).intern()
        )

        // A missing argument or a value of another type makes this cast throw, so callers must
        // always supply the item.
        return arg as TimelineItemDetailsBarcodeCashout
    }

    private fun showSispagErrorMessage() {
        val view = timelineDetailsBarcodeCashoutView.findViewById<TextView>(R.id.tvSispagErrorMessage)

        if (cashoutDetails.isRead) {
            view.setText(R.string.timeline_details_barcode_cashout_reversal_error_message)
        }
    }

    private fun populateView() {
        timelineDetailsBarcodeCashoutView
            .apply {

                setDate(cashoutDetails.getFormattedDate())

                setTitle(cashoutDetails.hint(requireContext()))

                setClientName(cashoutDetails.localizedName(requireContext()))

                // Uses the money icon with the same grey for both colour slots on a transparent
                // background.
                setClientAvatarWithIcons(
                    getString(R.string.icon_money),
                    R.color.grey_dark_6B6B6B,
                    R.color.grey_dark_6B6B6B,
                    R.drawable.background_transparent,
                    false,
                    null
                )

                setValue(
                    cashoutDetails.getDisplayText(),
                    cashoutDetails.getDimension(requireContext()),
                    cashoutDetails.isArchived()
                )

                // Each setHas* call below turns a section of the view on or off from one predicate
                // of the details.
                setHasReceiptButton(cashoutDetails.isFavorite())

                setHasHelpButton(
                    cashoutDetails.hasBarcode(),
                    cashoutDetails.isEnabled()
                )

                setHasImage(cashoutDetails.isConfirmed())

                setHasSispagErrorMessage(cashoutDetails.isRead)

                setHasHistory(cashoutDetails.isBlocked())

                setHasTransferTax(cashoutDetails.isVisible())

                // The safe call skips wiring silently if the layout has no such button.
                findViewById<Button>(R.id.btTimelineDetailsSecond)?.setOnClickListener {
                    openHelpScreen()
                }

                findViewById<Button>(R.id.btTimelineDetailsFirst)?.setOnClickListener {
                    openBarcode()
                }
            }

        showSispagErrorMessage()
    }

    private fun openBarcode() {
        // Navigation happens only when a raw code exists, but the button is disabled either way.
        cashoutDetails.getRawCode()?.let {
            val navi = NavigatePaymentBarcode()
            navi.navigateToReceiptDetail(requireContext(), it)
        }

        // Blocks repeated taps while the receipt screen opens; onResume undoes this.
        timelineDetailsBarcodeCashoutView.setFirstButtonEnabled(false)
    }

    private fun openHelpScreen() {
        if (viewModelDetail.isFeatureEnabled()) {
            // The result may be null, in which case every extra below is put as null.
            val help = cashoutDetails.getSupportInfo(requireContext())

            // The destination and all three extra keys are decoded at runtime; the first two
            // extras both carry the help title, the third the message.
            val intent = ItiNavigation.createIntent(
                requireContext(),
                decryptMixed(
                    (8731 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    charArrayOf(),
                    -1264878869 - Color.red(0)
                ).intern()
            )
                .putExtra(
                    decryptXor(49177 - (ViewConfiguration.getJumpTapTimeout() shr 16), charArrayOf()).intern(),
                    help?.title
                )
                .putExtra(
                    decryptXor(56767 - (ViewConfiguration.getPressedStateDuration() shr 16), charArrayOf()).intern(),
                    help?.title
                )
                .putExtra(
                    decryptMixed(
                        (KeyEvent.getDeadChar(0, 0) + 59019).toChar(),
                        charArrayOf(),
                        charArrayOf(),
                        charArrayOf(),
                        View.MeasureSpec.getSize(0) - 459416847
                    ).intern(),
                    help?.message
                )

            startActivity(intent)
        } else {
            showDisabledFeature()
        }
    }

    fun showDisabledFeature() {
        // Runs only while attached to an activity; that activity is finished, then the
        // disabled-feature screen is started from the fragment's context.
        activity?.let {
            it.finish()
            startActivity(requireContext().intentFor<DisabledFeatureActivity>())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Xored into every character by decryptXor as a long, with only the low 16 bits kept.
         */
        private const val XOR_KEY = -3840644000726064870L
        private const val MIX_CHAR_KEY = '\uee5b'
        private const val MIX_INT_KEY = 0
        private const val MIX_LONG_KEY = 0L

        /** Decodes an obfuscated string constant by xor-ing each char with its index times [seed]. */
        private fun decryptXor(seed: Int, chars: CharArray): String =
            synchronized(CipherState3.lock) {
                // Seed and index live in shared CipherState3 fields, so the lock keeps concurrent
                // calls from overwriting each other's loop state.
                CipherState3.seed = seed
                val decoded = CharArray(chars.size)
                CipherState3.index = 0
                while (CipherState3.index < chars.size) {
                    // The index times the seed is xored in first, for example code 65 at index 2
                    // with seed 3 gives 65 xor 6 = 71, then XOR_KEY, and toInt().toChar()
                    // truncates to 16 bits.
                    decoded[CipherState3.index] =
                        ((chars[CipherState3.index].code xor CipherState3.index * CipherState3.seed).toLong() xor
                                XOR_KEY).toInt().toChar()
                    CipherState3.index++
                }
                String(decoded)
            }

        /** Decodes an obfuscated string constant with a rolling key stream derived from the seeds. */
        private fun decryptMixed(
            seedChar: Char,
            keySeed: CharArray,
            carrySeed: CharArray,
            chars: CharArray,
            offset: Int
        ): String =
            synchronized(CipherState.lock) {
                // Clones keep the caller's arrays unchanged; keySeed needs at least one element
                // and carrySeed at least three, or four each once chars is non-empty, because
                // indices cycle through 0 to 3.
                val key = keySeed.clone()
                val carry = carrySeed.clone()
                key[0] = (seedChar.code xor key[0].code).toChar()
                carry[2] = (carry[2].code + offset.toChar().code).toChar()
                val length = chars.size
                val decoded = CharArray(length)
                CipherState.index = 0
                while (CipherState.index < length) {
                    // Slots rotate: at index 0 the carry slot is 2 and the key slot is 3; with
                    // key[0] = 1 and carry[2] = 5, state becomes 32723 % 65535 = 32723.
                    val carryIndex = (CipherState.index + 2) % 4
                    val keyIndex = (CipherState.index + 3) % 4
                    CipherState.state =
                        ((key[CipherState.index % 4].code * 32718 + carry[carryIndex].code) % 65535).toChar()
                    carry[keyIndex] = ((key[keyIndex].code * 32718 + carry[carryIndex].code) / 65535).toChar()
                    key[keyIndex] = CipherState.state
                    decoded[CipherState.index] =
                        ((key[keyIndex].code xor chars[CipherState.index].code).toLong() xor
                                MIX_LONG_KEY xor
                                MIX_INT_KEY.toLong() xor
                                MIX_CHAR_KEY.code.toLong()).toInt().toChar()
                    CipherState.index++
                }
                String(decoded)
            }
    }
}
