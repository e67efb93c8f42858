/*
 * Binds FAQ entries into an expandable list in which each parent row shows a question and each
 * child row shows its answer. Parent binding and both click callbacks go through
 * checkIsExpandable. It reads the parent's isExpanded flag to pick the arrow glyph and the spoken
 * description, and when the parent is expanded it also sends an analytics click with a label of at
 * most 100 characters. Clicks also move accessibility focus back to the parent row container. Text
 * constants are rebuilt at run time by two companion decoders, each of which holds a shared state
 * object's lock for the whole decode.
 */
package br.com.daldadex.sdk.auth_bio.ui.faq

import android.graphics.Color
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ExpandableListView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import br.com.daldadex.sdk.auth_bio.R
import br.com.daldadex.sdk.auth_bio.utils.AnalyticsUtil

import java.util.ArrayList

import kotlin.math.sign

import crypto.DigraphDecodeState
import crypto.RotationDecodeState

/**
 * Keeps no per-item state of its own. It reads expansion only from Parent.isExpanded and leaves
 * the calls to the hooks below to the base adapter.
 */
class FaqAdapter(parents: ArrayList<Parent>) :
    ExpandableRecyclerViewAdapter<Child, Parent, FaqAdapter.PViewHolder, FaqAdapter.CViewHolder>(
        parents,
        ExpandableRecyclerViewAdapter.ExpandingDirection.VERTICAL
    ) {

    /**
     * Upper bound on the analytics label length. take keeps shorter labels whole, so a
     * 40-character question gives a 40-character label and a 250-character one is cut to its first
     * 100.
     */
    private val firstOneHundred = 100

    override fun onCreateParentViewHolder(parent: ViewGroup, viewType: Int): PViewHolder {
        // attachToRoot is false because the list attaches row views itself; parent only supplies
        // the layout params.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.expandable_parent_item, parent, false)
        return PViewHolder(itemView)
    }

    override fun onCreateChildViewHolder(child: ViewGroup, viewType: Int): CViewHolder {
        val itemView = LayoutInflater.from(child.context)
            .inflate(R.layout.expandable_child_item, child, false)
        return CViewHolder(itemView)
    }

    override fun onBindParentViewHolder(
        parentViewHolder: PViewHolder,
        expandableType: Parent,
        position: Int
    ) {
        // The question text must be set before checkIsExpandable, because that method reads it
        // back from the same TextView to build the label and the content description.
        parentViewHolder.itemView.findViewById<TextView>(R.id.questionTv).text =
            expandableType.question
        checkIsExpandable(expandableType, parentViewHolder)
    }

    override fun onBindChildViewHolder(
        childViewHolder: CViewHolder,
        expandedType: Child,
        expandableType: Parent,
        position: Int
    ) {
        // Children carry only the answer text; the arrow and the accessibility state live on the
        // parent row.
        childViewHolder.itemView.findViewById<TextView>(R.id.answerTv).text =
            expandedType.answer
    }

    override fun onExpandableClick(
        expandableViewHolder: PViewHolder,
        expandableType: Parent
    ) {
        // Moves accessibility focus to the parent row container first, then refreshes the arrow
        // and description from the current isExpanded value.
        expandableViewHolder.containerView.findViewById<ConstraintLayout>(R.id.parentCl).also {
            setFocusAccessibility(it)
        }
        checkIsExpandable(expandableType, expandableViewHolder)
    }

    override fun onExpandedClick(
        expandableViewHolder: PViewHolder,
        expandedViewHolder: CViewHolder,
        expandedType: Child,
        expandableType: Parent
    ) {
        // A tap on the answer row also returns focus to its parent row and refreshes it, so the
        // parent's arrow follows whatever isExpanded now holds.
        expandableViewHolder.containerView.findViewById<ConstraintLayout>(R.id.parentCl).also {
            setFocusAccessibility(it)
        }
        checkIsExpandable(expandableType, expandableViewHolder)
    }

    /**
     * Updates the parent row's arrow glyph and the content description on parentCl, and sends an
     * analytics event when the parent is expanded. Bind calls this as well as both clicks, so
     * rebinding an expanded row also reaches the tracking call.
     */
    private fun checkIsExpandable(
        expandableType: Parent,
        expandableViewHolder: PViewHolder
    ) {
        val arrow =
            expandableViewHolder.containerView.findViewById<TextView>(R.id.arrowTv)
        val question =
            expandableViewHolder.containerView.findViewById<TextView>(R.id.questionTv)
        val view = expandableViewHolder.containerView
            .findViewById<ConstraintLayout>(R.id.parentCl)

        if (expandableType.isExpanded) {
            // The label is the question lowercased, with every occurrence of one decoded substring
            // replaced by another, then cut to firstOneHundred characters. Replacement happens
            // before truncation, so any length change moves where the cut falls.
            val label = question.text.toString().lowercase()
                .replace(
                    decodeText(
                        (76 - View.resolveSizeAndState(0, 0, 0)).toByte(),
                        charArrayOf(),
                        1 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                    ).intern(),
                    decodeRotated(
                        1 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        102 - KeyEvent.getModifierMetaStateMask().toByte(),
                        true,
                        charArrayOf(),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1
                    ).intern()
                ).take(firstOneHundred)
            // The event name is decoded on every call; intern makes repeated decodes share one
            // String instance.
            AnalyticsUtil.trackClick(
                decodeText(
                    (ViewConfiguration.getGlobalActionKeyTimeout().sign + 96).toByte(),
                    charArrayOf(),
                    ExpandableListView.getPackedPositionType(0L) + 44
                ).intern(),
                label
            )
            // The arrow is a string resource set as text, not an image.
            arrow.text = expandableViewHolder.containerView.context
                .getString(R.string.ic_arrow_up)
            setAccessibilityDescription(
                question.text.toString(),
                view,
                R.string.biometry_content_desc_arrow_up
            )
        } else {
            arrow.text = expandableViewHolder.containerView.context
                .getString(R.string.ic_arrow_down)
            setAccessibilityDescription(
                question.text.toString(),
                view,
                R.string.biometry_content_desc_arrow_down
            )
        }
    }

    /**
     * Builds contentDescription as the question, then a decoded separator, then the localized
     * status text for the up or down state.
     */
    private fun setAccessibilityDescription(question: String, it: View, desc: Int) {
        val status = it.context.getString(desc)
        it.contentDescription = "$question${
            decodeText(
                (KeyEvent.getDeadChar(0, 0) + 76).toByte(),
                charArrayOf(),
                Color.red(0) + 1
            ).intern()
        }$status"
    }

    /**
     * The view takes focus before TYPE_VIEW_FOCUSED is sent, so the event refers to a view that
     * actually holds focus.
     */
    private fun setFocusAccessibility(itemView: View) {
        itemView.requestFocus()
        itemView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        itemView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_SELECTION, null)
    }

    private companion object {
        /**
         * decodeText indexes this table as row * tableWidth + column, so its size must cover every
         * index the digraph steps can produce.
         */
        private val digraphTable = charArrayOf()
        /**
         * Grid width for decodeText. It is stored as a Char and read through .code, so its numeric
         * value is the code point.
         */
        private val tableWidth = '\u0007'
        /**
         * Subtracted from every char in decodeRotated after offset is added.
         */
        private val charShift = 58

        // Decodes an obfuscated string: digraph substitution over digraphTable, then XOR with a fixed mask
        private fun decodeText(key: Byte, chars: CharArray, length: Int): String {
            // Every call overwrites DigraphDecodeState's index and row and column fields. Without
            // the lock, two threads would corrupt each other's pairs.
            synchronized(DigraphDecodeState.lock) {
                val table = digraphTable
                val width = tableWidth.code
                val result = CharArray(length)
                val pairEnd: Int
                // An odd length leaves the last char unpaired. That char is only shifted down by
                // key, and the pair loop stops before it.
                if (length % 2 != 0) {
                    pairEnd = length - 1
                    result[pairEnd] = (chars[pairEnd].code - key).toChar()
                } else {
                    pairEnd = length
                }
                // A length of 0 or 1 skips the pair loop entirely; a length of 1 still passes
                // through the odd-length branch.
                if (pairEnd > 1) {
                    DigraphDecodeState.index = 0
                    while (DigraphDecodeState.index < pairEnd) {
                        DigraphDecodeState.first = chars[DigraphDecodeState.index].code
                        DigraphDecodeState.second = chars[DigraphDecodeState.index + 1].code
                        // A pair of equal chars is not looked up in the table; both chars are just
                        // shifted down by key.
                        if (DigraphDecodeState.first == DigraphDecodeState.second) {
                            result[DigraphDecodeState.index] = (DigraphDecodeState.first - key).toChar()
                            result[DigraphDecodeState.index + 1] = (DigraphDecodeState.second - key).toChar()
                        } else {
                            // Each code is split into a row and column of a width-wide grid. For
                            // example, with width 7, code 17 gives row 2, column 3.
                            DigraphDecodeState.firstRow = DigraphDecodeState.first / width
                            DigraphDecodeState.firstColumn = DigraphDecodeState.first % width
                            DigraphDecodeState.secondRow = DigraphDecodeState.second / width
                            DigraphDecodeState.secondColumn = DigraphDecodeState.second % width
                            // Same column: each row moves up one and wraps. Adding width - 1
                            // before % keeps the result non-negative, so row 0 becomes row width -
                            // 1.
                            if (DigraphDecodeState.firstColumn == DigraphDecodeState.secondColumn) {
                                DigraphDecodeState.firstRow = (DigraphDecodeState.firstRow + width - 1) % width
                                DigraphDecodeState.secondRow = (DigraphDecodeState.secondRow + width - 1) % width
                                val firstIndex = DigraphDecodeState.firstRow * width + DigraphDecodeState.firstColumn
                                val secondIndex = DigraphDecodeState.secondRow * width + DigraphDecodeState.secondColumn
                                result[DigraphDecodeState.index] = table[firstIndex]
                                result[DigraphDecodeState.index + 1] = table[secondIndex]
                            } else if (DigraphDecodeState.firstRow == DigraphDecodeState.secondRow) {
                                // Same row: each column moves left one with the same wraparound,
                                // so column 0 becomes width - 1.
                                DigraphDecodeState.firstColumn = (DigraphDecodeState.firstColumn + width - 1) % width
                                DigraphDecodeState.secondColumn = (DigraphDecodeState.secondColumn + width - 1) % width
                                val firstIndex = DigraphDecodeState.firstRow * width + DigraphDecodeState.firstColumn
                                val secondIndex = DigraphDecodeState.secondRow * width + DigraphDecodeState.secondColumn
                                result[DigraphDecodeState.index] = table[firstIndex]
                                result[DigraphDecodeState.index + 1] = table[secondIndex]
                            } else {
                                // Different row and column: each char keeps its row and takes the
                                // other's column. For example, (2,3) and (5,1) map to (2,1) and
                                // (5,3).
                                val firstIndex = DigraphDecodeState.firstRow * width + DigraphDecodeState.secondColumn
                                val secondIndex = DigraphDecodeState.secondRow * width + DigraphDecodeState.firstColumn
                                result[DigraphDecodeState.index] = table[firstIndex]
                                result[DigraphDecodeState.index + 1] = table[secondIndex]
                            }
                        }
                        DigraphDecodeState.index += 2
                    }
                }
                // The XOR runs over every position after all substitutions, including the odd tail
                // and equal-char pairs.
                for (position in 0 until length) {
                    result[position] = (result[position].code xor 0x359a).toChar()
                }
                return String(result)
            }
        }

        // Decodes an obfuscated string: shifts each char, rotates left by `rotation`, optionally reverses
        private fun decodeRotated(
            length: Int,
            offset: Int,
            reverse: Boolean,
            chars: CharArray,
            rotation: Int
        ): String {
            // RotationDecodeState fields are shared across calls, so they are used only while this
            // lock is held.
            synchronized(RotationDecodeState.lock) {
                var result = CharArray(length)
                RotationDecodeState.index = 0
                while (RotationDecodeState.index < length) {
                    RotationDecodeState.current = chars[RotationDecodeState.index].code
                    // Each char becomes code + offset - charShift, with the Char result wrapping
                    // within 16 bits.
                    result[RotationDecodeState.index] = (RotationDecodeState.current + offset).toChar()
                    result[RotationDecodeState.index] -= charShift
                    RotationDecodeState.index++
                }
                // Rotates left by rotation places; for example, length 5 with rotation 2 turns
                // abcde into cdeab. rotation must not exceed length, or arraycopy throws.
                if (rotation > 0) {
                    RotationDecodeState.rotation = rotation
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    System.arraycopy(copy, 0, result, length - RotationDecodeState.rotation, RotationDecodeState.rotation)
                    System.arraycopy(copy, RotationDecodeState.rotation, result, 0, length - RotationDecodeState.rotation)
                }
                // Reversal runs after rotation, so abcde with rotation 2 and reverse gives baedc.
                if (reverse) {
                    val reversed = CharArray(length)
                    RotationDecodeState.index = 0
                    while (RotationDecodeState.index < length) {
                        reversed[RotationDecodeState.index] = result[length - RotationDecodeState.index - 1]
                        RotationDecodeState.index++
                    }
                    result = reversed
                }
                return String(result)
            }
        }
    }

    /**
     * The holder only wraps the row view; subviews are looked up with findViewById on each use.
     */
    class PViewHolder(v: View) :
        ExpandableRecyclerViewAdapter.ExpandableViewHolder(v)

    class CViewHolder(v: View) : ExpandableRecyclerViewAdapter.ExpandedViewHolder(v)

}
