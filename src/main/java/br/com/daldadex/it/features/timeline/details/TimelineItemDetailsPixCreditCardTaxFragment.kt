/*
 * Shows the details of one credit-card tax entry in the timeline and lets the user open a
 * follow-up screen from it. In onViewCreated the entry is read from the fragment arguments into
 * taxItem, and then every field of the activity's TimelineDetailsView is filled from it. The
 * second button's click handler reads taxItem, so taxItem must be set before any click. When the
 * feature is turned off, the handler finishes the host activity and opens DisabledFeatureActivity
 * instead. Argument keys, extra keys and the route are all built at runtime by the companion's two
 * decoders, each of which locks its own shared state object.
 */
package br.com.daldadex.it.features.timeline.details

import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Button
import android.widget.ExpandableListView
import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseFragment
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsPixCreditCardTax
import br.com.daldadex.iti.sdk.customviews.error.DisabledFeatureActivity
import br.com.daldadex.iti.sdk.customviews.timeline.TimelineDetailsView
import br.com.daldadex.iti.sdk.navigation.ItiNavigation
import cipher.ByteCipherState
import cipher.CharCipherState
import com.daldadex.iti.core.extensions.setOnSingleClickListener
import com.daldadex.iti.flows.paymentconfirmation.domain.creditcard.getDefaultCardFlagResource
import javax.inject.Inject

class TimelineItemDetailsPixCreditCardTaxFragment : BaseFragment() {

    @Inject
    lateinit var viewModelDetail: TimeLineItemDetailsViewModel

    /**
     * Lateinit with no default. Reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var taxItem: TimelineItemDetailsPixCreditCardTax

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_timeline_item_details_credit_card_tax, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        taxItem = getTaxFromArguments()
        bindTaxDetails()
    }

    private fun getTaxFromArguments(): TimelineItemDetailsPixCreditCardTax {
        // The key comes from decryptChars. If the argument is missing, the cast of null to a
        // non-null type throws, so the fragment fails as soon as its view is created.
        return arguments?.get(decryptChars(Process.getGidForName("") + 1, charArrayOf())) as TimelineItemDetailsPixCreditCardTax
    }

    private fun bindTaxDetails() {
        // The view is looked up in the host activity's hierarchy, not in this fragment's inflated
        // layout. The activity must therefore contain that id, or the first setter below fails.
        val timelineTaxView = requireActivity().findViewById<TimelineDetailsView>(R.id.timelineDetailsPixCreditCardTaxView)
        timelineTaxView.apply {
            setDate(taxItem.getFormattedDate())
            setTitle(taxItem.getHint(requireContext()))
            setClientName(taxItem.getLocalizedName(requireContext()))
            // Each visibility flag is taken directly from a predicate on taxItem, with no further
            // logic here.
            setHasAvatar(taxItem.isCancelable())
            setClientAvatarWithIcons(getString(R.string.icon_percent), imageRes = null)
            setValue(taxItem.getDisplayText(), taxItem.getDimension(requireContext()), false)
            setHasMoneyIcon(taxItem.isEnabled())
            setIsMoneyIconImportantForAccessibility(false)
            setHasCreditCardInfo(taxItem.isLocked())
            setHasImage(taxItem.isConfirmed())
            setHasPhone(taxItem.isRefundable())

            val creditCardInfo = taxItem.getCreditCardInfo(requireContext())
            // The brand icon is resolved only for a non-empty card number. Otherwise null is
            // passed, while the number itself is still passed as an empty string.
            val cardBrandIcon = if (creditCardInfo.cardNumber.orEmpty().isNotEmpty())
                getDefaultCardFlagResource(creditCardInfo.cardNumber.orEmpty()) else null
            setCardPayment(
                creditCardInfo.getCardId(),
                cardBrandIcon,
                creditCardInfo.cardNumber.orEmpty(),
                creditCardInfo.getCardHolder(),
                creditCardInfo.isPrimary(),
                creditCardInfo.isDebit(),
                creditCardInfo.getCardFlag(),
                creditCardInfo.getAmount(),
                creditCardInfo.getFee(),
                creditCardInfo.getTotal(),
                creditCardInfo.discount ?: 0.0,
                creditCardInfo.getNote(),
                creditCardInfo.isAuthorized,
                taxItem.getEntryMode(),
                taxItem.isCreditCardTransfer()
            )

            setHasSispagErrorMessage(taxItem.isRead)
            setHasTransferTax(taxItem.isVisible())
            setHasReceiptButton(taxItem.isFavorite())
            setHasDescription(taxItem.isShared())
            setHasHistory(taxItem.isBlocked())

            val hasHelpButton = taxItem.isRecurring()
            setHasHelpButton(hasHelpButton, taxItem.isScheduled())
            setHasSplit(taxItem.isCharged())

            // The safe call means that a layout without this button simply gets no click handler.
            findViewById<Button>(R.id.btTimelineDetailsSecond)
                ?.setOnSingleClickListener { launchTaxShare() }
        }
    }

    private fun launchTaxShare() {
        if (viewModelDetail.isFeatureEnabled()) {
            // Neither value is used directly. Only their signs feed the decryptChars seeds below.
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val scrollFriction = ViewConfiguration.getScrollFriction()
            ItiNavigation.createIntent(
                requireContext(),
                decryptChars(-1 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1), charArrayOf())
            )
                .putExtra(
                    decryptChars(View.getDefaultSize(0, 0), charArrayOf()),
                    taxItem.getSupportInfo(requireContext()).title
                )
                .putExtra(
                    decryptBytes(byteArrayOf(), 127 - (ViewConfiguration.getKeyRepeatDelay() shr 16), null, null),
                    taxItem.getSupportInfo(requireContext()).title
                )
                .putExtra(
                    decryptChars(1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1), charArrayOf()),
                    taxItem.getSupportInfo(requireContext()).message
                )
                .also {
                    startActivity(it)
                }
        } else {
            // This branch is taken whenever the view model reports the feature as disabled.
            openDisabledFeature()
        }
    }

    /**
     * If the fragment is detached, requireContext on the next line throws before the let is
     * reached. When an activity is present, it is finished first and then the disabled-feature
     * screen is started from it.
     */
    fun openDisabledFeature() {
        val disabledIntent = Intent(requireContext(), DisabledFeatureActivity::class.java)
        activity?.let {
            it.finish()
            startActivity(disabledIntent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * This key is multiplied by each character's offset in decryptChars.
         */
        private const val CHAR_CIPHER_KEY = 6486584825948885692L
        private val BYTE_CIPHER_TABLE = charArrayOf()
        /**
         * This value is subtracted from the code of every table character that decryptBytes reads.
         */
        private const val BYTE_CIPHER_BASE = 257
        /**
         * These flags select the decryptBytes branch. The bytes branch is checked first and
         * returns when its flag is set.
         */
        private const val DECRYPT_FROM_BYTES = true
        private const val DECRYPT_FROM_CHARS = true

        // Decodes an obfuscated string literal stored as chars.
        private fun decryptChars(seed: Int, data: CharArray): String {
            // The index and offset live in the shared CharCipherState object, so this lock keeps
            // concurrent calls from overwriting each other's loop counters.
            synchronized(CharCipherState.lock) {
                val buffer = CharCipherState.initBuffer(CHAR_CIPHER_KEY, data, seed)
                CharCipherState.index = 4
                while (CharCipherState.index < buffer.size) {
                    CharCipherState.offset = CharCipherState.index - 4
                    // Each character is XORed with one of the first four buffer characters,
                    // cycling by index % 4. It is then XORed with offset times the key and
                    // truncated to a Char. For example, index 6 uses buffer[2] and offset 2.
                    buffer[CharCipherState.index] = ((buffer[CharCipherState.index].code xor buffer[CharCipherState.index % 4].code).toLong()
                            xor (CharCipherState.offset * CHAR_CIPHER_KEY)).toInt().toChar()
                    CharCipherState.index++
                }
                // The first four characters serve only as key material and are left out of the
                // result.
                return String(buffer, 4, buffer.size - 4)
            }
        }

        // Decodes an obfuscated string literal through the lookup table.
        private fun decryptBytes(bytes: ByteArray?, shift: Int, chars: CharArray?, ints: IntArray?): String {
            // The lock guards the shared length and index fields in ByteCipherState.
            synchronized(ByteCipherState.lock) {
                val table = BYTE_CIPHER_TABLE
                val base = BYTE_CIPHER_BASE
                if (DECRYPT_FROM_BYTES) {
                    // The input is required. A null bytes array throws here.
                    ByteCipherState.length = bytes!!.size
                    val result = CharArray(ByteCipherState.length)
                    ByteCipherState.index = 0
                    while (ByteCipherState.index < ByteCipherState.length) {
                        result[ByteCipherState.index] =
                            (table[bytes[ByteCipherState.length - 1 - ByteCipherState.index] + shift].code - base).toChar()
                        ByteCipherState.index++
                    }
                    return String(result)
                }
                if (DECRYPT_FROM_CHARS) {
                    ByteCipherState.length = chars!!.size
                    val result = CharArray(ByteCipherState.length)
                    ByteCipherState.index = 0
                    while (ByteCipherState.index < ByteCipherState.length) {
                        result[ByteCipherState.index] =
                            (table[chars[ByteCipherState.length - 1 - ByteCipherState.index].code - shift].code - base).toChar()
                        ByteCipherState.index++
                    }
                    return String(result)
                }
                ByteCipherState.length = ints!!.size
                val result = CharArray(ByteCipherState.length)
                ByteCipherState.index = 0
                while (ByteCipherState.index < ByteCipherState.length) {
                    result[ByteCipherState.index] =
                        (table[ints[ByteCipherState.length - 1 - ByteCipherState.index] - shift].code - base).toChar()
                    ByteCipherState.index++
                }
                return String(result)
            }
        }
    }
}
