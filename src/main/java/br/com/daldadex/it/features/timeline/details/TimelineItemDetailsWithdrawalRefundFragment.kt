/*
 * Shows the details of a returned withdrawal timeline item by reusing the manual adjustment layout
 * and its adjustment view. On view creation it reads the reversal model from the fragment
 * arguments, fills the view from it, starts observing messenger session states and records an
 * analytics event. A chat tap records another event and asks the view model to start a session,
 * and the observed result either opens an intent built from the item's help info or opens a
 * generic error screen. Argument and extra keys are built at runtime by two decoding helpers in
 * the companion, each run under a lock on shared external cipher state.
 */
package br.com.daldadex.it.features.timeline.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseFragment
import br.com.daldadex.it.model.domain.attendance.messenger.RequestMessengerSessionVO
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsWithdrawalReversal
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineDetailsAdjustmentView

import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.observe
import com.daldadex.iti.features.digitalwithdrawal.tracker.DigitalWithdrawalAdobeTracker

import javax.inject.Inject

import cipher.CipherState2
import cipher.StringCipherState

import kotlinx.android.synthetic.main.fragment_timeline_item_details_manual_adjustment.timelineDetailsAdjustmentView

import org.jetbrains.anko.intentFor

/**
 * Implements the adjustment view's listener so that its chat action calls back into onChatClicked.
 */
class TimelineItemDetailsWithdrawalRefundFragment : BaseFragment(), TimelineDetailsAdjustmentView.TimelineDetailsAdjustmentListener {

    /**
     * Both injected fields must be set before onViewCreated runs, or the first access throws for
     * an uninitialized lateinit property.
     */
    @Inject lateinit var tracker: DigitalWithdrawalAdobeTracker
    @Inject lateinit var viewModelDetail: TimeLineItemDetailsViewModel
    /**
     * Set once in onViewCreated and read later by bindViews and onChatResponse.
     */
    private lateinit var reversal: TimelineItemDetailsWithdrawalReversal

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(
                    R.layout.fragment_timeline_item_details_manual_adjustment,
                    container,
                    false
            )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The reversal must load before bindViews and before any session state arrives, since both
        // read the lateinit field.
        reversal = loadReversal()
        bindViews()
        // Passes every session state produced after startSession to onChatResponse, using this
        // fragment as the observer.
        viewModelDetail.messengerSession().observe(this, ::onChatResponse)
        tracker.trackReturnedWithdrawalDetail()
    }

    /**
     * The cast is to a non-null type, so missing arguments or a missing key yield null and the
     * cast throws. The key is decoded at runtime and interned.
     */
    private fun loadReversal() =
            arguments?.get(decryptCharString(23, charArrayOf()).intern()) as TimelineItemDetailsWithdrawalReversal

    private fun bindViews() {
        // The with block makes the adjustment view the receiver for the setters, so the listener
        // needs this@ to pass the fragment rather than the view.
        with(timelineDetailsAdjustmentView) {
            val context = requireContext()
            setListener(this@TimelineItemDetailsWithdrawalRefundFragment)
            setTitle(reversal.getTitle(context))
            setDate(reversal.getDate())
            // The icon is set from the reversal's text and not from a drawable.
            setIcon(reversal.getReversalText(context))
            setDescription(reversal.getDescription(context))
            setValue(reversal.getValue())
            setValueColor(reversal.getValueColor(context))
            // The same transparent info background is used for every item.
            setInfoBackground(R.drawable.background_judicial_block_info_background_transparent)
            setupHeaderAccessibility()
        }
    }

    /**
     * The analytics event is recorded before the request. The session result comes back
     * asynchronously through onChatResponse.
     */
    override fun onChatClicked() {
        tracker.trackReturnedWithdrawalChat()

        viewModelDetail.startSession()
    }

    private fun onChatResponse(response: StateResponse<RequestMessengerSessionVO>) {
        when (response) {
            is StateSuccess -> {

                // The success payload is not read. The target URL comes from the message of the
                // item's help info.
                val helpUrl = reversal.getHelpInfo(requireContext()).message
                val newIntent = context?.let { viewModelDetail.createIntent(helpUrl, it) }
                startActivity(newIntent)
            }
            is StateError -> {
                // Any other state is ignored by the else branch.
                showErrorScreen()
            }
            else -> Unit
        }
    }

    private fun showErrorScreen() {
        // Passes three string extras and one boolean extra set to false, each under a key decoded
        // at runtime, with request code 100.
        startActivityForResult(context?.intentFor<GenericErrorActivity>(
                decryptIntString(8, intArrayOf()).intern() to getString(R.string.error_message),
                decryptIntString(14, intArrayOf()).intern() to getString(R.string.generic_system_error),
                decryptIntString(23, intArrayOf()).intern() to getString(R.string.try_again),
                decryptIntString(12, intArrayOf()).intern() to false),
                100)
    }

    /**
     * Holds the key characters and table shared by both decoders. They are assigned once in the
     * companion's init block, before any decode call.
     */
    companion object {
        private var decryptKeyE: Char = '\u0000'
        private var decryptKeyA: Char = '\u0000'
        private var decryptKeyB: Char = '\u0000'
        private var decryptKeyC: Char = '\u0000'
        private var decryptTable: IntArray = IntArray(0)

        private fun initDecryptKeys() {
            decryptKeyE = '\uc5e5'
            decryptKeyA = '\u6200'
            decryptKeyB = '\u458c'
            decryptKeyC = '\u3e70'
            // The table is reset to an empty array here, so decryptIntString starts from an empty
            // copy unless something else fills it.
            decryptTable = IntArray(0)
        }

        init {
            initDecryptKeys()
        }

        // Decodes an obfuscated string stored as pairs of chars, 16 rounds per pair.
        private fun decryptCharString(limit: Int, data: CharArray): String {
            // Decodes two chars at a time, so the data length must be even because index + 1 is
            // read. Each of 16 rounds subtracts a mix of the first char from the second: the first
            // char shifted left by 4 plus key B, xor the first char plus the running sum, xor the
            // first char shifted right by 5 plus key E. It then does the same for the first char
            // using keys A and C. The toChar calls wrap results to 16 bits. The shared index is
            // held in StringCipherState, so the lock keeps concurrent calls from corrupting it.
            return synchronized(StringCipherState.lock) {
                val __n = data.size
                val __r = CharArray(__n)
                StringCipherState.index = 0
                while (StringCipherState.index < __n) {
                    val __pair = CharArray(2)
                    __pair[0] = data[StringCipherState.index]
                    __pair[1] = data[StringCipherState.index + 1]
                    var __sum = 58224
                    var __round = 0
                    while (__round < 16) {
                        val mix = (__pair[0].toInt() shl 4) + decryptKeyB.toInt()
                        val alt = __pair[0].toInt() + __sum
                        val shr = __pair[0].toInt() ushr 5
                        val tmp = __pair[1].toInt()
                        val __x = tmp - (mix xor alt xor (shr + decryptKeyE.toInt()))
                        __pair[1] = __x.toChar()
                        val mix2 = (__pair[1].toInt() shl 4) + decryptKeyA.toInt()
                        val alt2 = __pair[1].toInt() + __sum
                        val shr2 = __pair[1].toInt() ushr 5
                        val tmp2 = __pair[0].toInt()
                        val __y = tmp2 - (mix2 xor alt2 xor (shr2 + decryptKeyC.toInt()))
                        __pair[0] = __y.toChar()
                        // Round 0 uses a sum of 58224 and round 1 uses 17721 (58224 - 40503), with
                        // the sum dropping by 40503 every round.
                        __sum -= 40503
                        __round++
                    }
                    __r[StringCipherState.index] = __pair[0]
                    __r[StringCipherState.index + 1] = __pair[1]
                    StringCipherState.index += 2
                }
                // Only the first limit chars are returned, so limit must not exceed the data
                // length.
                String(__r, 0, limit)
            }
        }

        // Decodes an obfuscated string stored as packed int blocks, using a copy of the key table.
        private fun decryptIntString(limit: Int, packed: IntArray): String {

            // Treats each pair of ints as a 64-bit block, split into left and right 32-bit halves
            // from four 16-bit chars. The key table is copied so that scheduleKeys changes only
            // the copy, never decryptTable. Key entries 0 through 17 are read.
            val __receiver = CipherState2.lock
            return synchronized(__receiver) {
                val __block = CharArray(4)
                val __out = CharArray(packed.size shl 1)
                val __keys = decryptTable.copyOf()
                CipherState2.index = 0
                while (CipherState2.index < packed.size) {
                    val hi0 = packed[CipherState2.index]
                    __block[0] = (hi0 shr 16).toChar()
                    __block[1] = hi0.toChar()
                    val hi1 = packed[CipherState2.index + 1]
                    __block[2] = (hi1 shr 16).toChar()
                    __block[3] = hi1.toChar()
                    CipherState2.left = (__block[0].toInt() shl 16) + __block[1].toInt()
                    CipherState2.right = (__block[2].toInt() shl 16) + __block[3].toInt()
                    CipherState2.scheduleKeys(__keys)
                    var r = 0
                    // Each round xors the left half with that round's key, mixes the left half
                    // into the right with roundMix, and then swaps the halves.
                    while (r < 16) {
                        CipherState2.left = CipherState2.left xor __keys[r]
                        CipherState2.right = CipherState2.roundMix(CipherState2.left) xor CipherState2.right
                        val sw = CipherState2.left
                        CipherState2.left = CipherState2.right
                        CipherState2.right = sw
                        r++
                    }
                    // Undoes the last round's swap, then xors the right half with key 16 and the
                    // left half with key 17.
                    val last = CipherState2.left
                    CipherState2.left = CipherState2.right
                    CipherState2.right = last
                    CipherState2.right = last xor __keys[16]
                    CipherState2.left = CipherState2.left xor __keys[17]
                    __block[0] = (CipherState2.left ushr 16).toChar()
                    __block[1] = CipherState2.left.toChar()
                    __block[2] = (CipherState2.right ushr 16).toChar()
                    __block[3] = CipherState2.right.toChar()
                    // Keys are rescheduled after every block, so each block is decoded under a
                    // different state of the copied table.
                    CipherState2.scheduleKeys(__keys)
                    // Each block of two ints yields four chars written at index × 2. For example,
                    // index 2 fills output chars 4 through 7, which is why the output is twice the
                    // input length.
                    __out[CipherState2.index shl 1] = __block[0]
                    __out[(CipherState2.index shl 1) + 1] = __block[1]
                    __out[(CipherState2.index shl 1) + 2] = __block[2]
                    __out[(CipherState2.index shl 1) + 3] = __block[3]
                    CipherState2.index += 2
                }
                String(__out, 0, limit)
            }
        }

    }

}
