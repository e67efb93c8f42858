/*
 * Shows the detail screen for a legal-block timeline item and lets the user open a chat about it.
 * On view creation the fragment reads the block from its arguments and copies its texts, colour
 * and flags into its own views and into two header views of the host activity. When the item is
 * reversible, a click on the chat button asks the view model for a messenger session. It then
 * opens a chat intent on success, or an error screen on failure. The argument and extra keys are
 * rebuilt at run time by two companion decoders, each serialised on its own lock.
 */
package br.com.daldadex.it.features.timeline.details

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.TextView
import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseFragment
import br.com.daldadex.it.model.presentation.timeline.detail.TimelineItemDetailsLegalBlock
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import cipher.BlockDecoder
import cipher.CharDecoder
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.core.extensions.setAccessibilityDescription
import com.daldadex.iti.core.observeValue
import kotlinx.android.synthetic.main.fragment_timeline_item_details_judicial_block.*
import org.jetbrains.anko.intentFor
import javax.inject.Inject

class TimelineItemDetailsJudicialBlockFragment : BaseFragment() {

    /**
     * Injected before use; only reached from the chat flow, after the button is clicked.
     */
    @Inject
    lateinit var viewModelDetail: TimeLineItemDetailsViewModel
    /**
     * Assigned in onViewCreated before bindLegalBlock runs, so every later reader, including the
     * chat click, sees it set.
     */
    private lateinit var legalBlock: TimelineItemDetailsLegalBlock
    /**
     * These header views belong to the host activity's layout, not this fragment's. They are
     * looked up once on first use and throw if the fragment is not attached.
     */
    private val headerTitle by lazy { requireActivity().findViewById<TextView>(R.id.tvTimelineDetailTransactionLabel) }
    private val headerDate by lazy { requireActivity().findViewById<TextView>(R.id.tvTimelineDetailTransactionDate) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_timeline_item_details_judicial_block, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The block must be read first, because bindLegalBlock and the chat handler both
        // dereference the lateinit field.
        legalBlock = getLegalBlockArgument()
        bindLegalBlock()
    }

    private fun getLegalBlockArgument(): TimelineItemDetailsLegalBlock {
        // The bundle key is decoded and interned on each call. The non-null cast throws if the
        // arguments or that entry are missing.
        return arguments?.get(
            decodeChars(
                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 23,
                Color.argb(0, 0, 0, 0),
                (View.MeasureSpec.getSize(0) + 2821).toChar()
            ).intern()
        ) as TimelineItemDetailsLegalBlock
    }

    private fun bindLegalBlock() {
        val context = requireContext()
        // Each setter takes one localised or formatted value from the block, so the screen
        // reflects only what the block returns for this context.
        setHeaderTitleText(legalBlock.getLocalizedName(context))
        setDescriptionText(legalBlock.getBankName(context))
        setSubTitleText(legalBlock.getSubtitle(context))
        setHeaderDateText(legalBlock.getDate())
        setValueText(legalBlock.getValue(), legalBlock.getValueColor(context))
        setValueText(legalBlock.getValue(), legalBlock.getValueColor(context))
        setAlertText(legalBlock.getHint(context))
        setIconVisible(legalBlock.isEnabled())
        setChatButtonVisible(legalBlock.isReversible())
    }

    private fun setChatButtonVisible(isReversible: Boolean) {
        btTimelineChat.apply {
            // A click listener is attached only for reversible items, so non-reversible ones never
            // start a session request.
            if (isReversible) {
                visibility = View.VISIBLE
                setText(R.string.chat_iti)
                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        observeChatSession()
                    }
                })
            } else {
                // INVISIBLE keeps the button's layout space, unlike the icon below, which uses
                // GONE and collapses.
                visibility = View.INVISIBLE
            }
        }
    }

    private fun setIconVisible(enabled: Boolean) {
        tviTimelineDetailIcon.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    private fun setValueText(valueText: String, color: Int) {
        tvTimelineDetailValue.apply {
            text = valueText
            setTextColor(color)
        }
    }

    private fun setDescriptionText(descriptionText: String) {
        tvLegalBlockDescription.text = descriptionText
    }

    private fun setAlertText(hint: String) {
        tvAlertIcon.text = hint
    }

    private fun setSubTitleText(subtitleText: String) {
        tvLegalBlockSubTitle.text = subtitleText
    }

    private fun setHeaderTitleText(titleText: String) {
        headerTitle.text = titleText
        // Marks the title as a header for accessibility services after its text is set.
        headerTitle.setAccessibilityDescription(shouldAddHeaderAccessibility = true)
    }

    private fun setHeaderDateText(dateText: String) {
        headerDate.text = dateText
    }

    private fun observeChatSession() {
        // The session is requested before observing, and the result is handled by the state
        // observer below, tied to this fragment's lifecycle.
        viewModelDetail.requestMessengerSession()
        viewModelDetail.getMessengerSessionState().observeValue(this) {
            when (it) {
                is StateSuccess -> {
                    // The help-info message from the block is passed to the chat intent as its
                    // code.
                    val code = this@TimelineItemDetailsJudicialBlockFragment
                        .legalBlock.getHelpInfo(requireContext()).message
                    this@TimelineItemDetailsJudicialBlockFragment.startActivity(
                        this@TimelineItemDetailsJudicialBlockFragment.context?.let { context ->
                            viewModelDetail.createChatIntent(code = code, context = context)
                        }
                    )
                }
                is StateError -> this@TimelineItemDetailsJudicialBlockFragment.launchErrorActivity()
                else -> Unit
            }
        }
    }

    private fun launchErrorActivity() {
        // Opens the generic error screen with four extras: three localised strings and a false
        // flag, each under a decoded key, for result code 100.
        startActivityForResult(
            context?.intentFor<GenericErrorActivity>(
                decodeBlocks(ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 9, intArrayOf())
                    .intern() to getString(R.string.error_message),
                decodeBlocks(14 - (ViewConfiguration.getDoubleTapTimeout() shr 16), intArrayOf())
                    .intern() to getString(R.string.payment_request_error_msg),
                decodeBlocks(ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 23, intArrayOf())
                    .intern() to getString(R.string.try_again),
                decodeBlocks(KeyEvent.getDeadChar(0, 0) + 12, intArrayOf())
                    .intern() to false
            ),
            100
        )
    }

    companion object {
        private var cipherChars: CharArray = charArrayOf()
        /**
         * Scaled by the character index in decodeChars, so each position gets a different mask.
         */
        private var cipherKey: Long = 2730178407658575015L
        private var roundKeys: IntArray = intArrayOf()

        // Decodes an obfuscated string by xor-ing stored chars with an index-scaled key
        private fun decodeChars(length: Int, offset: Int, key: Char): String {
            // CharDecoder.index is shared static state, so the lock keeps concurrent decodes from
            // advancing each other's index.
            return synchronized(CharDecoder.lock) {
                val chars = CharArray(length)
                CharDecoder.index = 0
                while (CharDecoder.index < length) {
                    // Each output char is stored char xor (index * cipherKey) xor key, truncated
                    // to 16 bits. At index 0 the middle term is zero, so only key applies.
                    chars[CharDecoder.index] = (cipherChars[CharDecoder.index + offset].code.toLong() xor
                        (CharDecoder.index * cipherKey) xor
                        key.code.toLong()).toInt().toChar()
                    CharDecoder.index++
                }
                String(chars)
            }
        }

        // Decodes an obfuscated string stored as 64-bit blocks with a 16-round Feistel cipher
        private fun decodeBlocks(length: Int, blocks: IntArray): String {
            return synchronized(BlockDecoder.lock) {
                val chars = CharArray(4)
                val decoded = CharArray(blocks.size shl 1)
                // The round keys are cloned so reorderKeys can change the working copy while the
                // stored array stays the same for later calls.
                val keys = roundKeys.clone()
                BlockDecoder.index = 0
                while (BlockDecoder.index < blocks.size) {
                    // Each pair of ints is one 64-bit block, and every int is split into high and
                    // low 16-bit chars.
                    chars[0] = (blocks[BlockDecoder.index] shr 16).toChar()
                    chars[1] = blocks[BlockDecoder.index].toChar()
                    chars[2] = (blocks[BlockDecoder.index + 1] shr 16).toChar()
                    chars[3] = blocks[BlockDecoder.index + 1].toChar()
                    // The halves are rebuilt from the chars, so the left half is the first int and
                    // the right half is the second.
                    BlockDecoder.left = (chars[0].code shl 16) + chars[1].code
                    BlockDecoder.right = (chars[2].code shl 16) + chars[3].code
                    BlockDecoder.reorderKeys(keys)
                    for (round in 0 until 16) {
                        // In each of the 16 rounds, the left half is xor-ed with that round's key
                        // and the round function of it is mixed into the right half, then the
                        // halves swap.
                        BlockDecoder.left = BlockDecoder.left xor keys[round]
                        BlockDecoder.right = BlockDecoder.roundFunction(BlockDecoder.left) xor BlockDecoder.right
                        val swap = BlockDecoder.left
                        BlockDecoder.left = BlockDecoder.right
                        BlockDecoder.right = swap
                    }
                    // Undoes the final round's swap, then applies the last two keys: key 16 to the
                    // right half and key 17 to the left half.
                    val swap = BlockDecoder.left
                    BlockDecoder.left = BlockDecoder.right
                    BlockDecoder.right = swap
                    BlockDecoder.right = swap xor keys[16]
                    BlockDecoder.left = BlockDecoder.left xor keys[17]
                    chars[0] = (BlockDecoder.left ushr 16).toChar()
                    chars[1] = BlockDecoder.left.toChar()
                    chars[2] = (BlockDecoder.right ushr 16).toChar()
                    chars[3] = BlockDecoder.right.toChar()
                    BlockDecoder.reorderKeys(keys)
                    // Block pair i fills decoded[2i..2i+3], so for i = 2 it writes decoded[4] to
                    // decoded[7].
                    decoded[BlockDecoder.index shl 1] = chars[0]
                    decoded[(BlockDecoder.index shl 1) + 1] = chars[1]
                    decoded[(BlockDecoder.index shl 1) + 2] = chars[2]
                    decoded[(BlockDecoder.index shl 1) + 3] = chars[3]
                    // Steps by two because each block uses two ints.
                    BlockDecoder.index += 2
                }
                // Only the first length chars are kept, which drops any padding from the last
                // block.
                String(decoded, 0, length)
            }
        }
    }
}
