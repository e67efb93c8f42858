/*
 * Shows the details of a manual adjustment timeline entry and lets the user open a messenger chat
 * about it. onViewCreated reads the adjustment model from the fragment arguments, fills the
 * TimelineDetailsAdjustmentView with it, then subscribes to the view model's messenger session
 * state. A chat click tracks the event and asks the view model for a session; a success state
 * launches the messenger intent built from the adjustment's contact phone, while an error state
 * opens the generic error screen. The adjustment must be loaded before setupView and the observer
 * run, since both read it.
 */
package br.com.daldadex.it.features.timeline.details

import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseFragment
import br.com.daldadex.it.features.timeline.TimelineAdobeTracker
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsItiAdjustment
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineDetailsAdjustmentView

import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.observeState

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_timeline_item_details_manual_adjustment.*

import o.CipherState
import o.DecodeState2

import org.jetbrains.anko.internals.AnkoInternals

class TimelineItemDetailsItiAdjustmentFragment : BaseFragment(), TimelineDetailsAdjustmentView.TimelineDetailsAdjustmentListener, TimelineAdobeTracker {

    /**
     * Filled by injection; as a lateinit it throws if read first, and both registerObservers and
     * fetchData use it.
     */
    @Inject
    lateinit var viewModelDetail: TimeLineItemDetailsViewModel
    /**
     * Assigned once in onViewCreated and read later by setupView and by the success branch of the
     * session observer.
     */
    private lateinit var adjustment: TimelineItemDetailsItiAdjustment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_timeline_item_details_manual_adjustment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first: setupView and the observer both read adjustment, and reading it unset
        // would throw.
        this.adjustment = loadAdjustment()
        setupView()
        registerObservers()
    }

    private fun registerObservers() {
        // Tied to this fragment as owner; it receives the asynchronous answer to
        // requestMessengerSession, so the click in onChatClicked and the chat launch here are
        // decoupled.
        viewModelDetail.getMessengerSession().observeState(this) { stateActivity ->
            when (stateActivity) {
                is StateSuccess<*> -> {
                    // The phone is read when the session succeeds, not when the chat button is
                    // pressed.
                    val phone = adjustment.getMessengerContact(requireContext()).getPhone()
                    // The intent is built only while the fragment still has a context.
                    startActivity(context?.let { viewModelDetail.createMessengerIntent(phone, it) })
                }
                is StateError -> showError()
                else -> Unit
            }
        }
    }

    private fun loadAdjustment(): TimelineItemDetailsItiAdjustment {
        // The argument key is built at run time by decodeCipher; the hard cast to a non-null type
        // throws if the argument is missing or of another type.
        return arguments?.get(decodeCipher((ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                charArrayOf(), charArrayOf(), charArrayOf(),
                View.getDefaultSize(0, 0) - 389375632).intern()) as TimelineItemDetailsItiAdjustment
    }

    private fun setupView() {
        timelineDetailsAdjustmentView.apply {
            setListener(this@TimelineItemDetailsItiAdjustmentFragment)
            setTitle(adjustment.getTitle(requireContext()))
            setDate(adjustment.getDate())
            setValue(adjustment.getValue())
            setValueColor(adjustment.getValueColor(requireContext()))
            setDescription(adjustment.getDescription(requireContext()))
            setMoneyIconVisibility(adjustment.getMoneyIconVisibility())
            setIcon(getString(R.string.icon_wrench))
            setupHeaderAccessibility()
        }
    }

    private fun fetchData() {
        viewModelDetail.requestMessengerSession()
    }

    /**
     * Called by the view through the listener set in setupView; the result comes back through
     * registerObservers.
     */
    override fun onChatClicked() {
        trackChatClicked()
        fetchData()
    }

    private fun showError() {
        // Opens the error screen with request code 100, passing four extras whose keys are built
        // at run time: the error message, the payment request error text, the retry label and a
        // false flag.
        startActivityForResult(context?.let {
            AnkoInternals.createIntent(it, GenericErrorActivity::class.java, arrayOf(
                    decodeXor((android.os.Process.myPid() shr 22) + 8, Color.red(0),
                            ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 25074).toChar()).intern()
                            to getString(R.string.error_message),
                    decodeCipher((View.MeasureSpec.makeMeasureSpec(0, 0) + 44690).toChar(),
                            charArrayOf(), charArrayOf(), charArrayOf(),
                            ViewConfiguration.getMinimumFlingVelocity() shr 16).intern()
                            to getString(R.string.payment_request_error_msg),
                    decodeCipher((ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                            charArrayOf(), charArrayOf(), charArrayOf(),
                            java.lang.Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 982699851).intern()
                            to getString(R.string.try_again),
                    decodeCipher((TextUtils.indexOf("", '0', 0) + 1).toChar(),
                            charArrayOf(), charArrayOf(), charArrayOf(),
                            1 - java.lang.Long.signum(SystemClock.elapsedRealtime())).intern()
                            to false
            ))
        }, 100)
    }

    /**
     * Only delegates to the superclass.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The three CIPHER_MASK values are XORed into every output char of decodeCipher.
         */
        private const val CIPHER_MASK_INT = 353339404
        private const val CIPHER_MASK_CHAR = '\u0000'
        private const val CIPHER_MASK_LONG = 0L
        private val XOR_TABLE = charArrayOf()
        /**
         * Multiplied by the loop index in decodeXor, so each position gets a different mask.
         */
        private const val XOR_KEY = -7768690087959549596L

        // Decodes an obfuscated string constant.
        private fun decodeCipher(c: Char, cs: CharArray, cs1: CharArray, cs2: CharArray, i: Int): String {
            // The loop counter and current value live in the shared CipherState object, so the
            // lock keeps concurrent callers from advancing each other's index.
            return synchronized(CipherState.LOCK) {
                // Working on copies leaves the caller's arrays unchanged.
                val seed = cs.copyOf()
                val state = cs1.copyOf()
                seed[0] = (c.code xor seed[0].code).toChar()
                state[2] = (state[2].code + i).toChar()
                val length = cs2.size
                val result = CharArray(length)
                CipherState.index = 0
                while (CipherState.index < length) {
                    // Positions wrap modulo 4, so seed and state act as four-slot rings; for index
                    // 5, i1 is 3 and i2 is 0.
                    val i1 = (CipherState.index + 2) % 4
                    val i2 = (CipherState.index + 3) % 4
                    CipherState.value = ((seed[CipherState.index % 4].code * 32718 + state[i1].code) % 65535).toChar()
                    state[i2] = ((seed[i2].code * 32718 + state[i1].code) / 65535).toChar()
                    seed[i2] = CipherState.value
                    // Each output char is the newly computed seed value XOR the input char XOR the
                    // masks, cut to 16 bits by toChar.
                    result[CipherState.index] = ((seed[i2].code xor cs2[CipherState.index].code).toLong()
                            xor CIPHER_MASK_LONG
                            xor CIPHER_MASK_INT.toLong()
                            xor CIPHER_MASK_CHAR.code.toLong()).toInt().toChar()
                    CipherState.index++
                }
                String(result)
            }
        }

        // Decodes an obfuscated string constant.
        private fun decodeXor(i: Int, i1: Int, c: Char): String {
            // DecodeState2 holds the shared loop index, so calls are serialized under its lock.
            return synchronized(DecodeState2.LOCK) {
                val cs = CharArray(i)
                DecodeState2.index = 0
                while (DecodeState2.index < i) {
                    // Reads XOR_TABLE starting at offset i1 for i chars and XORs each with index
                    // times XOR_KEY and with c, keeping the low 16 bits.
                    cs[DecodeState2.index] = (XOR_TABLE[DecodeState2.index + i1].code.toLong()
                            xor DecodeState2.index * XOR_KEY
                            xor c.code.toLong()).toInt().toChar()
                    DecodeState2.index++
                }
                String(cs)
            }
        }
    }

}
