/*
 * Renders a tracking timeline as a vertical list of rows, each with an indicator dot, a title, a
 * description and a connector line to the next row. Two lists are in play: currentList, filled
 * through ListAdapter submission, decides which rows are drawn, while stateList holds the whole
 * tracking and drives connector visibility and accessibility wording. Rows are built by
 * inflateViewHolder and filled by bindStatus through ViewHolder.bind. Call setStatusList before
 * submitting, because binding reads stateList. The companion's decrypt builds the separator used
 * in accessibility text and shares its working index under a lock.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.actstatusdeliverycardview

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.data.dto.response.TrackingStatus
import br.com.daldadex.iti.contratacao.presentation.model.StatusList
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getDrawableCompat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNotNullOrEmpty
import androidx.core.view.isVisible
import crypto.StringCipherState

@Deprecated("The flow will be kept only until the new one is available in the backend")
class AccreditationCardStatusAdapter : ListAdapter<StatusList, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Starts empty; while empty, areAllItemsActive returns true and no item counts as the last
     * active one.
     */
    var stateList: List<StatusList> = emptyList()

    /** The whole tracking; the card shows one item or all of them by submitting from it. */
    fun setStatusList(list: List<StatusList>) {
        // Nothing is notified here, so rows already bound keep their line and accessibility text
        // until they are rebound.
        stateList = list
    }

    fun getStatusList(): List<StatusList> = stateList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        inflateViewHolder(parent, viewType)

    /**
     * viewType is ignored, so every row uses item_order_status, inflated without attaching to the
     * parent.
     */
    fun inflateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_order_status, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
        bindStatus(holder as ViewHolder, position)
    }

    fun bindStatus(holder: ViewHolder, position: Int) {
        // Positions index the submitted list, not stateList.
        val item: StatusList = currentList[position]
        holder.bind(item, position)
    }

    private fun areAllItemsActive(): Boolean {
        // Stops at the first inactive item; an empty stateList yields true.
        stateList.forEach { if (!it.isActive) return false }
        return true
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val imgStatusIndicator: AppCompatImageView = itemView.findViewById(R.id.iv_indicator_order_status)
        private val viewLineStepItem: View = itemView.findViewById(R.id.view_line_step)
        private val tvOrderStatusTitle: AppCompatTextView = itemView.findViewById(R.id.tv_title_order_status)
        private val tvOrderStatusDescribe: AppCompatTextView = itemView.findViewById(R.id.tv_describe_order_status)

        fun bind(statusItem: StatusList, position: Int) {

            updateLineVisibility(viewLineStepItem, position)

            tvOrderStatusTitle.text = statusItem.title

            if (statusItem.description.isNotNullOrEmpty())
                tvOrderStatusDescribe.text = statusItem.description
            else
                tvOrderStatusDescribe.visibility = View.VISIBLE

            // Inactive rows always get the inactive dot whatever their status; only active rows
            // look at the status.
            imgStatusIndicator.setImageDrawable(
                if (statusItem.isActive) resolveStatusDrawable(statusItem.status)
                else itemView.context.getDrawableCompat(R.drawable.ic_point_inactive_status)
            )

            // Active rows put the formatted text on the whole row, while inactive rows label just
            // the title, using titleAccessibility when it is non-null and the title otherwise.
            if (statusItem.isActive) {
                setAccessibilityDescription(
                    itemView,
                    statusItem.title,
                    statusItem.description,
                    isLastActiveItem(statusItem)
                )
            } else {
                tvOrderStatusTitle.contentDescription =
                    statusItem.titleAccessibility ?: statusItem.title
            }
        }

        private fun isLastActiveItem(statusItem: StatusList): Boolean {
            // Example: for stateList [A active, B active, C inactive], only B matches; the check
            // uses equals, so an item equal to B also counts.
            return stateList.lastOrNull { it.isActive } == statusItem
        }

        /**
         * Both failure statuses share the cancelled dot, and every other status gets the active
         * dot; the non-null assertion throws if the drawable cannot be resolved.
         */
        private fun resolveStatusDrawable(status: TrackingStatus): Drawable {
            return when(status){
                TrackingStatus.REMOVAL_FAILED,
                TrackingStatus.DELIVERY_FAILED -> itemView.context.getDrawableCompat(R.drawable.ic_point_cancelled_status)!!
                else -> itemView.context.getDrawableCompat(R.drawable.ic_point_active_status)!!
            }
        }

        private fun setAccessibilityDescription(
            view: View,
            title: String,
            desc: String,
            isLastActiveStatus: Boolean
        ) {
            // The latest active step uses the accreditation_a11y_track_actual template and earlier
            // active steps use the accreditation_a11y_track_complete template, each taking the
            // title and the description.
            val content = if (isLastActiveStatus) {
                view.getString(
                    R.string.accreditation_a11y_track_actual,
                    title.replaceLineBreaks(),
                    desc.replaceLineBreaks()
                )
            } else {
                view.getString(
                    R.string.accreditation_a11y_track_complete,
                    title.replaceLineBreaks(),
                    desc.replaceLineBreaks()
                )
            }
            view.contentDescription = content
        }

        /**
         * Every newline is replaced with the interned result of decrypt, called with an empty
         * array and a length taken from the double-tap timeout shifted right by 16 bits.
         */
        private fun String.replaceLineBreaks(): String {
            val lineBreak = "\n"
            return this.replace(
                lineBreak,
                decrypt(1 - (ViewConfiguration.getDoubleTapTimeout() shr 16), charArrayOf()).intern()
            )
        }

        private fun updateLineVisibility(viewLineStepItem: View, position: Int) {
            var isOnLastItem = false
            // Example: with three rows, positions 0 and 1 show the connector and position 2 hides
            // it. With a single row, the line shows only while some stateList item is still
            // inactive.
            val hasOnlyOneItem = currentList.size == 1

            if (currentList.lastIndex == position)
                isOnLastItem = true

            when {
                hasOnlyOneItem && areAllItemsActive() -> viewLineStepItem.isVisible =
                    false
                hasOnlyOneItem && areAllItemsActive().not() -> viewLineStepItem.isVisible =
                    true
                hasOnlyOneItem.not() -> {
                    if (isOnLastItem) viewLineStepItem.isVisible = false
                    else viewLineStepItem.isVisible = true
                }
                else -> viewLineStepItem.isVisible = true
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<StatusList>() {

        override fun areItemsTheSame(
            oldItem: StatusList,
            newItem: StatusList
        ): Boolean {
            // Identity is plain equality, so an item whose fields change is treated as a removal
            // plus an insertion.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: StatusList,
            newItem: StatusList
        ): Boolean {
            // Returning false makes every matched item rebind after each submission, which
            // refreshes its line and accessibility text from the current stateList.
            return false
        }
    }

    private companion object {
        /**
         * Round keys read by decrypt.
         */
        const val CIPHER_KEY_A = '\u7647'
        const val CIPHER_KEY_B = '\ucb4e'
        const val CIPHER_KEY_C = '\u3e8e'
        const val CIPHER_KEY_E = '\u1cfa'

        // Decodes an encrypted string literal, two chars per block over 16 rounds
        fun decrypt(length: Int, encrypted: CharArray): String {
            // The lock spans the whole routine because the index lives in shared
            // StringCipherState; without it, concurrent calls would move each other's position.
            synchronized(StringCipherState.lock) {
                val decrypted = CharArray(encrypted.size)
                // The index is reset on every call, so each decode starts at the first character.
                StringCipherState.index = 0
                val block = CharArray(2)
                while (StringCipherState.index < encrypted.size) {
                    block[0] = encrypted[StringCipherState.index]
                    block[1] = encrypted[StringCipherState.index + 1]
                    // The running sum starts at a fixed value and is lowered by a fixed step after
                    // each of the 16 rounds.
                    var sum = 58224
                    for (round in 0 until 16) {
                        block[1] = (block[1].code - ((block[0].code + sum) xor
                                ((block[0].code shl 4) + CIPHER_KEY_B.code) xor
                                ((block[0].code ushr 5) + CIPHER_KEY_E.code))).toChar()
                        block[0] = (block[0].code - ((block[1].code + sum) xor
                                ((block[1].code shl 4) + CIPHER_KEY_A.code) xor
                                ((block[1].code ushr 5) + CIPHER_KEY_C.code))).toChar()
                        sum -= 40503
                    }
                    decrypted[StringCipherState.index] = block[0]
                    decrypted[StringCipherState.index + 1] = block[1]
                    StringCipherState.index += 2
                }
                // Only the first length characters are returned; a length outside 0 to the array
                // size makes the String constructor throw.
                return String(decrypted, 0, length)
            }
        }
    }
}
