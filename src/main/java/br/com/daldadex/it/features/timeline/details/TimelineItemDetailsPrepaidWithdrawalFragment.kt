/*
 * Shows the details of a prepaid withdrawal timeline entry and reacts to taps on that view. When
 * the view is created, it reads the withdrawal and an optional receipt from the fragment
 * arguments. It then pushes the withdrawal's texts and flags into the
 * TimelineDetailsWithdrawalView and registers itself as that view's listener. The three click
 * callbacks read the stored withdrawal or receipt, so they depend on onViewCreated having run
 * first. The argument and extra keys are built at run time by two companion helpers, which keep
 * their counters in DecodeState and StringCipherState under locks.
 */
package br.com.daldadex.it.features.timeline.details

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.Toast

import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseFragment
import br.com.daldadex.it.features.timeline.TimelineAdobeTracker
import br.com.daldadex.it.features.timeline.receipt.TimelineItemReceiptActivity
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsPrepaidWithdrawal
import br.com.daldadex.it.model.presentation.timeline.receipt.TimelineItemReceipt
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineDetailsWithdrawalView

import com.google.firebase.crashlytics.FirebaseCrashlytics

import javax.inject.Inject

import decoder.DecodeState
import decoder.StringCipherState

import kotlinx.android.synthetic.main.fragment_timeline_item_details_prepaid_withdrawal.*

import org.jetbrains.anko.intentFor

/**
 * Fragment do detalhe do evento de extrato do saque de pré-pago.
 *
 * Ele implementa o listener da lib SDK [TimelineDetailsWithdrawalView], que exibe a view correspondente ao detalhe do saque de pspc.
 */
class TimelineItemDetailsPrepaidWithdrawalFragment : BaseFragment(), TimelineDetailsWithdrawalView.TimelineDetailsListener, TimelineAdobeTracker {

    @Inject
    lateinit var viewModelDetail: TimeLineItemDetailsViewModel

    /**
     * Set in onViewCreated, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var withdrawal: TimelineItemDetailsPrepaidWithdrawal
    /**
     * Null when the arguments carry no receipt, and onReceiptClick then reports an error instead
     * of opening the receipt screen.
     */
    private var receipt: TimelineItemReceipt? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.fragment_timeline_item_details_prepaid_withdrawal, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be loaded before bindWithdrawalView, which reads withdrawal straight away.
        withdrawal = loadPrepaidWithdrawal()
        receipt = loadReceipt()

        bindWithdrawalView()
    }

    private fun loadPrepaidWithdrawal(): TimelineItemDetailsPrepaidWithdrawal {
        // The cast is to a non-null type, so missing arguments or a missing entry make this line
        // throw instead of returning null.
        return arguments?.get(decodeString(byteArrayOf(), 127 - TextUtils.getOffsetAfter("", 0), null, null).intern()) as TimelineItemDetailsPrepaidWithdrawal
    }

    private fun loadReceipt(): TimelineItemReceipt? {
        // The nullable cast lets an absent receipt come back as null.
        return arguments?.get(decodeString(byteArrayOf(), -16777089 - Color.rgb(0, 0, 0), null, null).intern()) as TimelineItemReceipt?
    }

    private fun bindWithdrawalView() {
        // Looked up through the activity, not this fragment's own view, so it only works once the
        // layout is attached to the activity.
        val view = requireActivity().findViewById<TimelineDetailsWithdrawalView>(R.id.timelineDetailsPrepaidWithdrawalView)
        view.setListener(this)

        // Each setter is fed by the getter fixed here, for example the avatar flag comes from
        // isCancelable and the receipt button visibility from isFavorite.
        view.setTitle(withdrawal.getHint(requireContext()))
        view.setDate(withdrawal.getFormattedDate())
        view.setHasAvatar(withdrawal.isCancelable())
        view.setAtmName(withdrawal.getStatusText(requireContext()))
        // Value and fee share the same dimension and archived flag, so both render at the same
        // size and state.
        view.setValue(withdrawal.getDisplayText(), withdrawal.getDimension(requireContext()), withdrawal.isArchived())

        view.setFee(withdrawal.getMemo(), withdrawal.getDimension(requireContext()), withdrawal.isArchived())

        view.setHasTransactionOrigin(withdrawal.isTimeout())
        view.setReceiptButtonVisible(withdrawal.isFavorite())
    }

    override fun onTransactionOriginClick() {
        // The icon text and the description come from two separate calls to
        // getTransactionOriginInfo.
        timelineDetailsPrepaidWithdrawalView.setTransactionOrigin(
                withdrawal.getTransactionOriginInfo(requireContext()).textIcon,
                withdrawal.getTransactionOriginInfo(requireContext()).textDescription
        )
    }

    override fun onAvatarClick() {
        // A null icon is passed on as an empty string through orEmpty.
        val avatarInfo = withdrawal.getAvatarInfo(requireContext())
        timelineDetailsPrepaidWithdrawalView.setClientAvatarWithIcons(
                avatarInfo.icon.orEmpty(),
                avatarInfo.startColor, avatarInfo.endColor,
                avatarInfo.drawable,
                avatarInfo.isGradient
        )
    }

    override fun onReceiptClick() {
        // With a receipt, this opens TimelineItemReceiptActivity with the receipt and a false flag
        // under keys built at run time. Without one, the run branch shows a toast and logs the
        // problem.
        receipt?.also {
            startActivity(requireContext().intentFor<TimelineItemReceiptActivity>(
                    decodeString(byteArrayOf(), 126 - ExpandableListView.getPackedPositionChild(0L), null, null).intern() to it,
                    decodeCipher(ExpandableListView.getPackedPositionType(0L) + 21, charArrayOf()).intern() to false
            ))
        } ?: run {
            // The toast is skipped when the fragment has no activity.
            activity?.let { Toast.makeText(it, getString(R.string.timeline_receipt_erro_null), Toast.LENGTH_LONG).show() }
            // Records a non-fatal exception whose message includes the withdrawal reference, so
            // the missing receipt can be traced.
            FirebaseCrashlytics.getInstance()
                    .recordException(
                            Exception(getString(
                                    R.string.timeline_error_log,
                                    withdrawal.getReference()
                            ))
                    )
        }
    }

    companion object {
        /**
         * The flags choose the decodeString branch, charTable and charShift map indices to
         * characters, and the four cipher keys feed every decodeCipher round.
         */
        private var useByteIndices = true
        private var charTable = charArrayOf()
        private var charShift = 225
        private var useCharIndices = true
        private var cipherKey3 = '\uc219'
        private var cipherKey0 = '\u2c2a'
        private var cipherKey2 = '\u301f'
        private var cipherKey1 = '\ubee6'

        /**
         * Decodifica uma string ofuscada lendo os índices de trás para frente na tabela de caracteres.
         */
        private fun decodeString(byteIndices: ByteArray, offset: Int, charIndices: CharArray?, intIndices: IntArray?): String {
            // One lock covers the whole decode because length and index live in shared DecodeState
            // fields, and two callers running at once would overwrite each other's counters.
            synchronized(DecodeState.lock) {
                val table = charTable
                val shift = charShift
                // Branches are tried in order: byte indices win while useByteIndices is true, then
                // char indices, then int indices. The arrays of a skipped branch may be null.
                if (useByteIndices) {
                    DecodeState.length = byteIndices.size
                    val chars = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        // Output position i reads input position length-1-i, so the result comes
                        // out reversed. For example, with three indices, chars[0] uses
                        // byteIndices[2]. Here the offset is added, while the other two branches
                        // subtract it.
                        chars[DecodeState.index] = table[byteIndices[DecodeState.length - 1 - DecodeState.index] + offset] - shift
                        DecodeState.index++
                    }
                    return String(chars)
                }
                if (useCharIndices) {
                    // The !! throws if this branch is reached with null charIndices.
                    DecodeState.length = charIndices!!.size
                    val chars = CharArray(DecodeState.length)
                    DecodeState.index = 0
                    while (DecodeState.index < DecodeState.length) {
                        chars[DecodeState.index] = table[charIndices[DecodeState.length - 1 - DecodeState.index].code - offset] - shift
                        DecodeState.index++
                    }
                    return String(chars)
                }
                // Fallback branch, where intIndices must be non-null.
                DecodeState.length = intIndices!!.size
                val chars = CharArray(DecodeState.length)
                DecodeState.index = 0
                while (DecodeState.index < DecodeState.length) {
                    chars[DecodeState.index] = table[intIndices[DecodeState.length - 1 - DecodeState.index] - offset] - shift
                    DecodeState.index++
                }
                return String(chars)
            }
        }

        /**
         * Decifra uma string ofuscada em blocos de dois caracteres (16 rodadas) e devolve os primeiros [length] caracteres.
         */
        private fun decodeCipher(length: Int, cipherText: CharArray): String {
            synchronized(StringCipherState.lock) {
                // plain has the same size as the input, and length only trims the returned string.
                val plain = CharArray(cipherText.size)
                StringCipherState.index = 0
                val block = CharArray(2)
                // Two characters are read per step, so cipherText must have even length or the
                // read at index+1 runs past the end.
                while (StringCipherState.index < cipherText.size) {
                    block[0] = cipherText[StringCipherState.index]
                    block[1] = cipherText[StringCipherState.index + 1]
                    // Each block starts again from the same sum, and all 16 rounds subtract the
                    // same step, so every block is decoded on its own.
                    var sum = 58224
                    for (round in 0 until 16) {
                        // Each round first updates the second character from the first, then the
                        // first from the updated second. Char minus Int wraps within 16 bits.
                        block[1] = block[1] - ((block[0].code + sum) xor ((block[0].code shl 4) + cipherKey2.code) xor ((block[0].code ushr 5) + cipherKey3.code))
                        block[0] = block[0] - ((block[1].code + sum) xor ((block[1].code shl 4) + cipherKey0.code) xor ((block[1].code ushr 5) + cipherKey1.code))
                        sum -= 40503
                    }
                    plain[StringCipherState.index] = block[0]
                    plain[StringCipherState.index + 1] = block[1]
                    StringCipherState.index += 2
                }
                // length must not exceed cipherText.size, or the String constructor throws.
                return String(plain, 0, length)
            }
        }
    }
}
