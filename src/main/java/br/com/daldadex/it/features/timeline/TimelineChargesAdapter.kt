/*
 * Shows a paged list of timeline charge sections in a RecyclerView, using a charge row for most
 * sections and an error row for sections whose isError is true. bindItem first sets the connecting
 * timeline lines from the row's position, then passes the section to the view holder. The holder
 * fills the title, subtitle, value, date, icon, chip, status, year header and accessibility text.
 * Year headers depend on yearsByPosition, a map shared by all holders that records the first
 * adapter position bound for each year string. Taps on charge rows open the item through the
 * listener, and taps on error rows call its retry.
 */
package br.com.daldadex.it.features.timeline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.it.R
import br.com.daldadex.it.model.presentation.timeline.TimelineItem
import br.com.daldadex.it.model.presentation.timeline.TimelineItemSection
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.google.android.material.chip.Chip
import com.daldadex.iti.core.extensions.configAccessibility
import com.daldadex.iti.core.extensions.getCompatColor
import com.daldadex.iti.core.extensions.setDebounceClickListener

import crypto.StringDecryptor

import org.jetbrains.anko.dimen
import org.jetbrains.anko.px2sp

/**
 * The fragment handles both item clicks and retries. DiffCallback compares sections by id and by
 * equality.
 */
class TimelineChargesAdapter constructor(private val listener: TimelineChargesListFragment) : PagedListAdapter<TimelineItemSection, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * Maps an adapter position to the year string first recorded there. This class only adds
     * entries and never removes or clears them, so a year keeps the position where it was first
     * bound.
     */
    private val yearsByPosition = hashMapOf<Int, String>()

    /**
     * Returns 0 until a list has been submitted.
     */
    override fun getItemCount(): Int = currentList?.size ?: 0

    /**
     * The cast holds because createHolder only returns TimelineChargesViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bindItem(holder as TimelineChargesViewHolder, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = createHolder(parent, viewType)

    /**
     * View type 0 inflates the charge row. Any other value inflates the error row, and both are
     * wrapped in the same holder class.
     */
    fun createHolder(parent: ViewGroup, viewType: Int): TimelineChargesViewHolder =
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_timeline_charges, parent, false)
            TimelineChargesViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_timeline_item_error, parent, false)
            TimelineChargesViewHolder(view)
        }

    /**
     * Each holder's bind writes its adapterPosition here.
     */
    private var position: Int = 0
    fun setPosition(value: Int) {
        position = value
    }

    /**
     * Type 1 is for sections whose isError is true. Everything else gets type 0, including a
     * position whose item is still a null placeholder.
     */
    override fun getItemViewType(position: Int): Int {
        currentList?.get(position)?.let {
            return if (it.isError()) 1 else 0
        }
        return 0
    }

    /**
     * This method is responsible for showing a top line for the zeroth element.
     */
    private fun updateTopLine(holder: TimelineChargesViewHolder, position: Int) {
        if (position == 0) holder.showTopLine()
        else holder.hideTopLine()
    }

    /**
     * This method is responsible for hiding
     * middle and bottom timeline lines
     * on the last item.
     */
    private fun updateLines(holder: TimelineChargesViewHolder, position: Int) {
        // With 5 items, only position 4 hides its middle and bottom lines.
        if (position == itemCount - 1) holder.hideMiddleAndBottomLines()
        else holder.showMiddleAndBottomLines()
    }

    /**
     * Does nothing while the item at this position is a null placeholder. The line updates apply
     * only to charge rows (type 0).
     */
    fun bindItem(holder: TimelineChargesViewHolder, position: Int) {
        this.getItem(position)?.let {
            if (this.getItemViewType(position) == 0) {
                updateTopLine(holder, position)
                updateLines(holder, position)
            }
            holder.bind(it)
        }
    }

    /**
     * Decodes an obfuscated string.
     */
    private object Decoder {
        private var keyOne: Long = -6068189334449990620

        /**
         * Holds StringDecryptor.lock for the whole call because index and offset are shared fields
         * on StringDecryptor. From position 4 onward, each char is XORed with one of the first
         * four chars and with offset times keyOne. Everything after those first four chars is
         * returned.
         */
        fun decodeLabel(seed: Int, data: CharArray): String {
            synchronized(StringDecryptor.lock) {
                val chars = StringDecryptor.decrypt(keyOne, data, seed)
                StringDecryptor.index = 4
                while (StringDecryptor.index < chars.size) {
                    StringDecryptor.offset = StringDecryptor.index - 4
                    // At index 5 the offset is 1, so the char is XORed with chars[1] and with
                    // keyOne. The Long result is truncated to Int and then to Char.
                    chars[StringDecryptor.index] = (chars[StringDecryptor.index].code.toLong() xor chars[StringDecryptor.index % 4].code.toLong() xor StringDecryptor.offset * keyOne).toInt().toChar()
                    StringDecryptor.index++
                }
                // The first four chars serve only as the repeating mask and are dropped from the
                // result.
                return String(chars, 4, chars.size - 4)
            }
        }
    }

    inner class TimelineChargesViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

        /**
         * Charge rows get every field bound and a debounced click listener. Error rows only get a
         * click that calls listener.retry().
         */
        fun bind(item: TimelineItemSection) {
            setPosition(adapterPosition)
            if (itemViewType == 0) {
                bindTitle(rootView, item.timelineItem())
                bindSubtitle(rootView, item.timelineItem())
                bindValue(rootView, item.timelineItem())
                bindDate(rootView, item.timelineItem())
                bindIcon(rootView, item.timelineItem())
                bindChip(rootView, item.timelineItem())
                bindStatus(rootView, item.timelineItem())
                bindYear(rootView, item)
                bindContentDescription(rootView, item)
                itemView.setDebounceClickListener { openItem(it, item) }

                // The seed passed to decodeLabel is 1 minus the sign of the system scroll
                // friction: 0 when it is positive, 1 when zero and 2 when negative.
                val scrollFriction = ViewConfiguration.getScrollFriction()
                rootView.findViewById<View>(R.id.clContentContainer)
                    .configAccessibility(description = Decoder.decodeLabel(1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1), charArrayOf()).intern())
            } else InstrumentationCallbacks.setOnClickListenerCalled(itemView) { listener.retry() }
        }

        private fun openItem(v: View, item: TimelineItemSection) {
            listener.openTimelineItem(item.timelineItem())
        }

        fun hideTopLine() {
            rootView.findViewById<View>(R.id.viewTopLine).visibility = View.GONE
        }

        fun showTopLine() {
            rootView.findViewById<View>(R.id.viewTopLine).visibility = View.VISIBLE
        }

        fun hideMiddleAndBottomLines() {
            // INVISIBLE, unlike GONE, keeps the lines' space in the layout on the last row.
            rootView.findViewById<View>(R.id.viewMiddleLine).visibility = View.INVISIBLE
            rootView.findViewById<View>(R.id.viewBottomLine).visibility = View.INVISIBLE
        }

        fun showMiddleAndBottomLines() {
            rootView.findViewById<View>(R.id.viewMiddleLine).visibility = View.VISIBLE
            rootView.findViewById<View>(R.id.viewBottomLine).visibility = View.VISIBLE
        }

        private fun bindDate(view: View, item: TimelineItem?) {
            view.findViewById<TextView>(R.id.tvItemTimelineDate).apply {
                this.text = item?.getDateText(context)
            }
        }

        private fun bindIcon(view: View, item: TimelineItem?) {
            view.findViewById<TextViewIcon>(R.id.tviItemTimeline).apply {
                this.text = item?.getIconLabel(view.context)
            }
        }

        private fun bindTitle(view: View, item: TimelineItem?) {
            view.findViewById<TextView>(R.id.tvItemTimelineTitle).apply {
                val context = this.context
                // A title with a non-empty subtitle uses the title dimension. A null item, or one
                // with no subtitle, uses the subtitle dimension. px2sp converts the pixel
                // dimension to sp because the textSize setter takes sp.
                val fontSize = when {
                    item == null -> context.px2sp(context.dimen(R.dimen.timeline_item_subtitle_size))
                    !item.getSubtitle().isNullOrEmpty() -> context.px2sp(context.dimen(R.dimen.timeline_item_title_size))
                    else -> context.px2sp(context.dimen(R.dimen.timeline_item_subtitle_size))
                }

                this.textSize = fontSize.toFloat()

                this.text = item?.getTitle(this.context)
                // Falls back to black when the item is null or has no title color.
                val colorResource = item?.getTitleColor(this.context) ?: this.context.getCompatColor(R.color.black_000000)
                this.setTextColor(colorResource)
            }
        }

        private fun bindSubtitle(view: View, item: TimelineItem?) {
            view.findViewById<TextView>(R.id.tvItemTimelineSubtitle).apply {
                if (item != null && !item.getSubtitle().isNullOrEmpty()) {
                    visibility = View.VISIBLE

                    this.text = item.getSubtitle()
                    this.setTextColor(item.getSecondaryColor(this.context))
                } else visibility = View.GONE
            }
        }

        private fun bindValue(view: View, item: TimelineItem?) {
            view.findViewById<TextView>(R.id.tvItemTimelineValue).apply {
                this.text = item?.value
                // Falls back to black when the item is null or has no amount color.
                val colorResource = item?.getAmountColor(this.context) ?: this.context.getCompatColor(R.color.black_000000)
                this.setTextColor(colorResource)
            }
        }

        private fun bindChip(view: View, item: TimelineItem?) {
            (view.findViewById<Chip>(R.id.chipItemTimelineReversalStatus)).apply {
                // The chip shows only for a reversible item whose details are not already marked
                // reversed. Null details count as not reversed.
                this.visibility = if (item != null && item.isReversible && item.getDetails()?.isReversed() != true) View.VISIBLE else View.GONE
            }
        }

        private fun bindStatus(view: View, item: TimelineItem?) {
            val tvStatusChargeTitle = view.findViewById<TextView>(R.id.tvStatusChargeTitle)
            val status = item?.getTitle(tvStatusChargeTitle.context)
            val chargeTitle = tvStatusChargeTitle.resources.getString(R.string.timeline_charge_your_charge)
            // The status line is shown only when the title equals the "your charge" string, and
            // then it reads as awaiting payment. A null item gives a null status, which hides the
            // line.
            if (status != chargeTitle) {
                tvStatusChargeTitle.visibility = View.GONE
            } else {
                tvStatusChargeTitle.text = tvStatusChargeTitle.resources.getString(R.string.timeline_charge_status_awaiting_payment)
            }
        }

        private fun bindYear(view: View, item: TimelineItemSection?) {
            // Remembering runs before the check, so the first position bound for a year claims it
            // and shows the header in the same call. If positions 0 and 3 both carry the same year
            // and 0 binds first, only position 0 shows the header, because position 3 has no
            // entry.
            val yearInList = item?.year() ?: ""
            rememberYear(yearInList)

            val shouldShowYear = item?.hasYearHeader() == true
            if (shouldShowYear && isYearRemembered(item?.year())) {
                view.findViewById<View>(R.id.viewYearTopLine).visibility = View.VISIBLE
                view.findViewById<View>(R.id.layoutTimelineItemYear).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.tvTimelineYear).text = item?.year()
                return
            }
            view.findViewById<View>(R.id.viewYearTopLine).visibility = View.GONE
            view.findViewById<View>(R.id.layoutTimelineItemYear).visibility = View.GONE
        }

        private fun rememberYear(year: String) {
            // Skips when this position already holds a year or another position holds this year.
            // This keeps at most one position per year.
            if (!yearsByPosition.containsKey(adapterPosition) && !yearsByPosition.containsValue(year)) {
                yearsByPosition[adapterPosition] = year
            }
        }

        private fun isYearRemembered(year: String?): Boolean {
            // True only when this exact position recorded exactly this year.
            return if (!yearsByPosition.containsKey(adapterPosition)) false else yearsByPosition[adapterPosition] == year
        }

        private fun bindContentDescription(view: View, item: TimelineItemSection?) {
            // Uses the same test as bindYear, so the year text is marked as a heading only when
            // its header is visible.
            if (item != null && item.hasYearHeader() && isYearRemembered(item.year())) {
                view.findViewById<View>(R.id.tvTimelineYear).configAccessibility(heading = true)
            }
            view.findViewById<ConstraintLayout>(R.id.clContentContainer).contentDescription = item?.timelineItem()?.getContentDescription(view.context)
        }

    }

    interface TimelineListener

}
