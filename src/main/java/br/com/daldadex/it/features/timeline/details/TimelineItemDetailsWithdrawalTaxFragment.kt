/*
 * Shows the detail screen for a withdrawal-fee timeline entry and routes its help button to a
 * support flow. Once the view exists, onViewCreated reads the entry from the fragment arguments,
 * records a tracking event and fills the details view, so withdrawalTax must be set before
 * bindDetails or any click handler reads it. On a help tap the code either starts a navigation
 * intent carrying the entry's support message and title, or replaces the hosting activity with a
 * disabled-feature screen. Intent keys and the destination are built at run time by two companion
 * decoders that serialize on shared lock objects.
 */
package br.com.daldadex.it.features.timeline.details

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseFragment
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsWithdrawalTax
import br.com.daldadex.iti.sdk.customviews.error.DisabledFeatureActivity
import br.com.daldadex.iti.sdk.navigation.ItiNavigation
import com.daldadex.iti.core.extensions.setOnDebouncedClickListener
import com.daldadex.iti.core.extensions.toImageUrl
import com.daldadex.iti.features.digitalwithdrawal.tracker.DigitalWithdrawalAdobeTracker
import crypto.BlockCipherState
import crypto.XorCipherState
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_timeline_item_details_withdrawal.*

@Suppress("MagicNumber")
class TimelineItemDetailsWithdrawalTaxFragment : BaseFragment() {

    // Injected before onViewCreated runs; used only for the fee-detail tracking event.
    @Inject
    lateinit var tracker: DigitalWithdrawalAdobeTracker

    // Consulted on every help tap to decide whether the support flow may open.
    @Inject
    lateinit var viewModelDetail: TimeLineItemDetailsViewModel

    // Set once in onViewCreated; reading it before then throws
    // UninitializedPropertyAccessException.
    private lateinit var withdrawalTax: TimelineItemDetailsWithdrawalTax

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_timeline_item_details_withdrawal, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must precede bindDetails, which reads withdrawalTax in nearly every step.
        withdrawalTax = readTaxArgument()
        tracker.trackFeeDetailTimeline()
        bindDetails()
    }

    private fun readTaxArgument(): TimelineItemDetailsWithdrawalTax {
        // The fragment must be created with this argument: if it is absent or of another type, the
        // non-null cast throws.
        return arguments?.get(decodeXor(17333, charArrayOf()).intern()) as TimelineItemDetailsWithdrawalTax
    }

    private fun bindDetails() {
        // The later calls each write one field or flag onto this details view.
        val view = timelineDetailsView

        view.setDate(withdrawalTax.getFormattedDate())
        view.setTitle(withdrawalTax.getHint(requireContext()))
        view.setClientName(withdrawalTax.getLocalizedName(requireContext()))
        view.setHasAvatar(withdrawalTax.isCancelable())

        val avatarInfo = withdrawalTax.getAvatarInfo(requireContext())
        // Prefers the image URL and falls back to the icon string; when both are null the view
        // receives an empty URL.
        val avatarUrl = if (avatarInfo.image != null) toImageUrl(avatarInfo.image) else avatarInfo.icon.orEmpty()
        timelineDetailsView.setClientAvatarWithIcons(
            avatarUrl,
            avatarInfo.startColor,
            avatarInfo.endColor,
            avatarInfo.drawable,
            avatarInfo.isGradient,
            avatarInfo.iconResource.takeIf { it != 0 }
        )
        view.setValue(
            withdrawalTax.getDisplayText(),
            withdrawalTax.getDimension(requireContext()),
            false
        )
        view.setInstallmentValue(
            withdrawalTax.getCount(),
            withdrawalTax.getAmount(),
            withdrawalTax.getLabel()
        )
        view.setHasMoneyIcon(withdrawalTax.isEnabled())
        // Screen readers skip the money icon.
        view.setIsMoneyIconImportantForAccessibility(false)
        view.setCompanyName(withdrawalTax.getSecondaryText())
        view.setHasCreditCardInfo(withdrawalTax.isLocked())
        view.setHasImage(withdrawalTax.isConfirmed())
        view.setHasPhone(withdrawalTax.isRefundable())
        view.setHasSispagErrorMessage(withdrawalTax.isRead)
        view.setHasTransferTax(withdrawalTax.isVisible())
        view.setHasReceiptButton(withdrawalTax.isFavorite())
        view.setHasDescription(withdrawalTax.isShared())
        view.setHasHistory(withdrawalTax.isBlocked())
        view.setHasHelpButton(withdrawalTax.isRecurring(), withdrawalTax.isScheduled())
        view.setHasSplit(withdrawalTax.isSplit())
        // If the layout has no second button the safe call sets no listener. The debounced
        // listener drops rapid repeat taps, so one press starts one flow.
        view.findViewById<Button>(R.id.btTimelineDetailsSecond)?.setOnDebouncedClickListener {
            launchHelpFlow()
        }
    }

    private fun launchHelpFlow() {
        // Checked at tap time rather than bind time, so a change in the view model's answer
        // applies without rebinding.
        if (!viewModelDetail.isWithdrawalTaxShown()) {
            showDisabledFeature()
            return
        }

        val supportInfo = withdrawalTax.getSupportInfo(requireContext())
        // The destination and extra keys are decoded on each call; intern returns the canonical
        // String instance.
        val intent = ItiNavigation
            .createIntent(requireContext(), decodeBlocks(19, intArrayOf()).intern())
        intent
            .putExtra(decodeBlocks(9, intArrayOf()).intern(), decodeBlocks(13, intArrayOf()).intern())
            .putExtra(decodeXor(21587, charArrayOf()).intern(), supportInfo.message)
            .putExtra(decodeXor(11549, charArrayOf()).intern(), supportInfo.title)

        startActivity(intent)
    }

    fun showDisabledFeature() {
        val intent = Intent(requireContext(), DisabledFeatureActivity::class.java)
        // With no host activity nothing happens. finish only schedules destruction, so the
        // fragment is still attached when startActivity runs.
        activity?.let {
            it.finish()
            startActivity(intent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Mixed into every character decodeXor produces, alongside a per-position term.
         */
        private const val XOR_KEY = 3329587171728660194L
        /**
         * Round keys for decodeBlocks; each call clones them, so permuteKeys never alters this
         * array.
         */
        private val blockKeys = intArrayOf()

        // Decodes a string stored as xor-masked characters.
        private fun decodeXor(key: Int, chars: CharArray): String {
            // XorCipherState holds shared static fields, so the lock stops concurrent calls from
            // overwriting each other's key and index.
            synchronized(XorCipherState.lock) {
                XorCipherState.key = key
                val decoded = CharArray(chars.size)
                XorCipherState.index = 0
                while (XorCipherState.index < chars.size) {
                    // Each output char is the input code xor index*key xor XOR_KEY, cut to 16 bits
                    // by toChar; at index 0 the position term is 0.
                    decoded[XorCipherState.index] = (chars[XorCipherState.index].code.toLong() xor
                        (XorCipherState.index * XorCipherState.key).toLong() xor XOR_KEY).toInt().toChar()
                    XorCipherState.index++
                }
                return String(decoded)
            }
        }

        // Decodes a string stored as 64-bit blocks of a 16-round Feistel cipher.
        private fun decodeBlocks(length: Int, data: IntArray): String {
            synchronized(BlockCipherState.lock) {
                val block = CharArray(4)
                // Each int packs two 16-bit chars, so the output has twice data.size chars. Ints
                // are consumed in pairs, one 64-bit block each, so data.size must be even.
                val decoded = CharArray(data.size shl 1)
                val keys = blockKeys.clone()
                BlockCipherState.index = 0
                while (BlockCipherState.index < data.size) {
                    block[0] = (data[BlockCipherState.index] shr 16).toChar()
                    block[1] = data[BlockCipherState.index].toChar()
                    block[2] = (data[BlockCipherState.index + 1] shr 16).toChar()
                    block[3] = data[BlockCipherState.index + 1].toChar()
                    BlockCipherState.left = (block[0].code shl 16) + block[1].code
                    BlockCipherState.right = (block[2].code shl 16) + block[3].code
                    // Keys are permuted before the rounds and again after them, so the key order
                    // differs for each block.
                    BlockCipherState.permuteKeys(keys)
                    for (round in 0 until 16) {
                        BlockCipherState.left = BlockCipherState.left xor keys[round]
                        BlockCipherState.right =
                            BlockCipherState.roundFunction(BlockCipherState.left) xor BlockCipherState.right
                        val swap = BlockCipherState.left
                        BlockCipherState.left = BlockCipherState.right
                        BlockCipherState.right = swap
                    }
                    // Undoes the last round's swap, then applies keys[16] and keys[17], so keys
                    // needs at least 18 entries.
                    val swap = BlockCipherState.left
                    BlockCipherState.left = BlockCipherState.right
                    BlockCipherState.right = swap
                    BlockCipherState.right = swap xor keys[16]
                    BlockCipherState.left = BlockCipherState.left xor keys[17]
                    // ushr avoids sign extension of the upper half.
                    block[0] = (BlockCipherState.left ushr 16).toChar()
                    block[1] = BlockCipherState.left.toChar()
                    block[2] = (BlockCipherState.right ushr 16).toChar()
                    block[3] = BlockCipherState.right.toChar()
                    BlockCipherState.permuteKeys(keys)
                    decoded[BlockCipherState.index shl 1] = block[0]
                    decoded[(BlockCipherState.index shl 1) + 1] = block[1]
                    decoded[(BlockCipherState.index shl 1) + 2] = block[2]
                    decoded[(BlockCipherState.index shl 1) + 3] = block[3]
                    // Advancing by two ints moves to the next block, whose four chars start at
                    // index*2.
                    BlockCipherState.index += 2
                }
                // Trims to length, dropping padding from the last block; length must not exceed
                // the decoded size.
                return String(decoded, 0, length)
            }
        }
    }

}
