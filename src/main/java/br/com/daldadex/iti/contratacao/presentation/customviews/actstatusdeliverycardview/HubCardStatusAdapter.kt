/*
 * Binds a list of tracking steps into rows of an order-status timeline, each with a status dot, a
 * title, a description and a connecting line. Rows come from the list given to ListAdapter, but
 * the success checks read the separately assigned `steps` property, so both must describe the same
 * steps before binding. Successful rows get a spoken description built from a string template,
 * which marks the last successful step differently. Other rows have only their title voiced. A
 * file-level helper decodes int arrays into text used when rewriting line breaks.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.actstatusdeliverycardview

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.presentation.model.StepStatus
import br.com.daldadex.iti.contratacao.presentation.model.TrackingStepViewData
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getDrawableCompat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getFormattedString
import crypto.CipherState2

class HubCardStatusAdapter : ListAdapter<TrackingStepViewData, HubCardStatusAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Read by checkAllStepsSucceeded and isLastPendingStep instead of currentList, and submitList
     * does not update it, so callers must set it themselves.
     */
    var steps: List<TrackingStepViewData> = emptyList()

    /**
     * An empty `steps` returns true, because all() over no elements holds.
     */
    private fun checkAllStepsSucceeded(): Boolean {
        return steps.all { step ->
            step.status == StepStatus.SUCCESS
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val stepWithStatus = getItem(position)
        holder.bind(stepWithStatus, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val rootView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_order_status, parent, false)
        return ViewHolder(rootView)
    }

    class DiffCallback : DiffUtil.ItemCallback<TrackingStepViewData>() {

        override fun areItemsTheSame(
            oldItem: TrackingStepViewData,
            newItem: TrackingStepViewData,
        ) = oldItem == newItem

        /**
         * Returning false makes DiffUtil treat every matched item as changed, so each one is
         * rebound after a new list is submitted.
         */
        override fun areContentsTheSame(
            oldItem: TrackingStepViewData,
            newItem: TrackingStepViewData,
        ) = false
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val indicatorImage: AppCompatImageView =
            itemView.findViewById(R.id.iv_indicator_order_status)

        private val lineView: View =
            itemView.findViewById(R.id.view_line_step)

        private val titleView: AppCompatTextView =
            itemView.findViewById(R.id.tv_title_order_status)

        private val descriptionView: AppCompatTextView =
            itemView.findViewById(R.id.tv_describe_order_status)

        fun bind(data: TrackingStepViewData, position: Int) {
            // The line check compares position with currentList, so this must be the adapter
            // position passed from onBindViewHolder.
            updateLineVisibility(lineView, position)

            titleView.text = data.title
            descriptionView.text = data.description

            setStatusIcon(data.status)

            // A successful row gets a full row-level description. Other rows clear it and put only
            // the title on the title view.
            if (data.status == StepStatus.SUCCESS) {
                setContentDescriptionFor(
                    itemView,
                    data.title,
                    data.description,
                    isLastPendingStep(data),
                )
            } else {
                itemView.contentDescription = null
                titleView.contentDescription = (data.title)
            }
        }

        private fun setContentDescriptionFor(
            view: View,
            title: String,
            description: String,
            isNextStep: Boolean,
        ) {
            // True selects the accreditation_a11y_track_actual template, and false selects the
            // accreditation_a11y_track_complete template. Each takes the normalized title and
            // description as its two arguments.
            val a11y = if (isNextStep) {
                view.getFormattedString(
                    R.string.accreditation_a11y_track_actual,
                    normalizeLineBreaks(title),
                    normalizeLineBreaks(description)
                )
            } else {
                view.getFormattedString(
                    R.string.accreditation_a11y_track_complete,
                    normalizeLineBreaks(title),
                    normalizeLineBreaks(description)
                )
            }
            view.contentDescription = a11y
        }

        /**
         * Replaces every newline in the text with the string decoded by decryptString before it
         * goes into the spoken template.
         */
        private fun normalizeLineBreaks(text: String) = text.replace(
            "\n",
            decryptString(-MotionEvent.axisFromString(""), intArrayOf(-69354617, 1061753629)).intern()
        )

        private fun isLastPendingStep(data: TrackingStepViewData): Boolean {
            // Walks `steps` backward from the end and stops at the first SUCCESS found. For
            // [SUCCESS, SUCCESS, PENDING], that is index 1, so only data equal to that item gets
            // true. Matching uses ==, so equal duplicates also match.
            return steps.listIterator(steps.size).run {
                while (hasPrevious()) {
                    val item = previous()
                    if (item.status == StepStatus.SUCCESS) {
                        return@run item == data
                    }
                }
                // Reached only when no step in `steps` has SUCCESS.
                false
            }
        }

        private fun setStatusIcon(status: StepStatus) {
            // Any status other than SUCCESS or FAILED gets the inactive dot.
            val iconRes = when (status) {
                StepStatus.SUCCESS -> R.drawable.ic_point_active_status
                StepStatus.FAILED -> R.drawable.ic_point_cancelled_status
                else -> R.drawable.ic_point_inactive_status
            }
            indicatorImage.setImageDrawable(itemView.context.getDrawableCompat(iconRes))
        }

        private fun updateLineVisibility(
            view: View,
            position: Int,
        ) {
            // With three rows, position 2 hides the line and positions 0 and 1 show it. With one
            // row, the line is hidden only when every entry in `steps` succeeded, which includes
            // an empty `steps`.
            val isSingleItem = currentList.size == 1
            val isLastPosition = currentList.lastIndex == position
            when {
                isSingleItem && checkAllStepsSucceeded() -> view.setVisible(false)
                isSingleItem && checkAllStepsSucceeded().not() -> view.setVisible(true)
                isSingleItem.not() && isLastPosition -> view.setVisible(false)
                else -> view.setVisible(true)
            }
        }
    }
}

/**
 * Holds 18 entries: indices 0 to 15 feed the rounds, and 16 and 17 are applied after them.
 */
private val decryptionKey = IntArray(18)

// Feistel-style block decryption of an encoded string, two ints per 4-char block.
private fun decryptString(length: Int, data: IntArray): String {
    // The CipherState2 fields are shared mutable state, so the whole decode runs under its lock.
    synchronized(CipherState2.lock) {
        val block = CharArray(4)
        // Each int yields two chars, so two ints make one four-char block.
        val output = CharArray(data.size shl 1)
        // Each call works on its own copy of the key array.
        val keys = decryptionKey.clone()
        CipherState2.index = 0
        // The loop reads index + 1, so data must hold an even number of ints.
        while (CipherState2.index < data.size) {
            block[0] = (data[CipherState2.index] shr 16).toChar()
            block[1] = data[CipherState2.index].toChar()
            block[2] = (data[CipherState2.index + 1] shr 16).toChar()
            block[3] = data[CipherState2.index + 1].toChar()
            // Rebuilds the two 32-bit halves from the char pairs.
            CipherState2.left = (block[0].code shl 16) + block[1].code
            CipherState2.right = (block[2].code shl 16) + block[3].code
            CipherState2.prepareKeys(keys)
            for (round in 0 until 16) {
                CipherState2.left = CipherState2.left xor keys[round]
                CipherState2.right = CipherState2.roundFunction(CipherState2.left) xor CipherState2.right
                val swap = CipherState2.left
                CipherState2.left = CipherState2.right
                CipherState2.right = swap
            }
            // Undoes the swap from the final round, then applies keys 16 and 17 to the halves.
            val swap = CipherState2.left
            CipherState2.left = CipherState2.right
            CipherState2.right = swap
            CipherState2.right = swap xor keys[16]
            CipherState2.left = CipherState2.left xor keys[17]
            block[0] = (CipherState2.left ushr 16).toChar()
            block[1] = CipherState2.left.toChar()
            block[2] = (CipherState2.right ushr 16).toChar()
            block[3] = CipherState2.right.toChar()
            CipherState2.prepareKeys(keys)
            // The ints at index i land in chars 2i to 2i+3. For example, index 2 fills chars 4 to
            // 7.
            output[CipherState2.index shl 1] = block[0]
            output[(CipherState2.index shl 1) + 1] = block[1]
            output[(CipherState2.index shl 1) + 2] = block[2]
            output[(CipherState2.index shl 1) + 3] = block[3]
            CipherState2.index += 2
        }
        // Keeps only the first `length` chars, which must not exceed twice data.size.
        return String(output, 0, length)
    }
}
