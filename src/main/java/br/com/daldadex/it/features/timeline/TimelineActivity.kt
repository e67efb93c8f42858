/*
 * Shows the account's timeline rows and opens the details of a tapped row. The activity observes
 * the view model's timelineItems and copies each new list into its RowsAdapter, showing the empty
 * message when the list is empty. A row tap comes back through openTimelineItem, which starts the
 * timeline router's intent. The extract button shows only when its toggle is on; the open charges
 * button is always there.
 */
package br.com.daldadex.it.features.timeline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseActivity
import br.com.daldadex.it.features.timeline.extract.TimelineExtractListActivity
import br.com.daldadex.it.model.presentation.timeline.TimelineItem
import com.daldadex.iti.core.router.TimelineModularizationRouter
import com.daldadex.iti.features.payment.PaymentRouter
import javax.inject.Inject

/**
 * The account timeline (TimelineMainRoute opens it): the rows the view model gives, each opening
 * its details through the timeline router; the extract and the open charges are a tap away when
 * their toggles are on.
 */
class TimelineActivity : BaseActivity(R.layout.activity_timeline), TimelineAdobeTracker {

    /**
     * Read in onCreate right after super.onCreate, so it must be injected by then.
     */
    @Inject
    lateinit var viewModel: TimelineViewModel

    @Inject
    lateinit var paymentRouter: PaymentRouter

    @Inject
    lateinit var timelineRouter: TimelineModularizationRouter

    /**
     * Built with the activity, so its click lambda can reach openTimelineItem from any bound row.
     */
    private val rowsAdapter = RowsAdapter { openTimelineItem(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<RecyclerView>(R.id.rvTimeline).apply {
            layoutManager = LinearLayoutManager(this@TimelineActivity)
            adapter = rowsAdapter
        }
        findViewById<View>(R.id.btTimelineExtract).apply {
            // GONE hides the button and frees its space when the extract toggle is off.
            visibility = if (viewModel.enabledFeatures.isExtractEnabled) View.VISIBLE else View.GONE
            setOnClickListener { startActivity(android.content.Intent(context, TimelineExtractListActivity::class.java)) }
        }
        findViewById<View>(R.id.btTimelineOpenCharges).setOnClickListener {
            startActivity(android.content.Intent(this, TimelineOpenChargesActivity::class.java))
        }
        // Tied to the activity's lifecycle, so lists arrive only while it is started, and each one
        // replaces the whole adapter list.
        viewModel.timelineItems.observe(this) { items ->
            rowsAdapter.items = items
            findViewById<View>(R.id.tvTimelineEmpty).visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        }
        // pageName isn't overridden here, so this tracks the state "timeline" in section
        // "timeline".
        trackScreenView()
    }

    /** Opens the details of [item] (the router picks the screen for its kind). */
    fun openTimelineItem(item: TimelineItem) {
        startActivity(timelineRouter.getTimelineDetailsIntent(this, item))
    }

    private class RowsAdapter(private val onClick: (TimelineItem) -> Unit) : RecyclerView.Adapter<RowHolder>() {

        /**
         * Setting the list redraws every row through notifyDataSetChanged, with no diffing.
         */
        var items: List<TimelineItem> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
            RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_timeline_charges, parent, false))

        override fun onBindViewHolder(holder: RowHolder, position: Int) = holder.bind(items[position], onClick)
    }

    private class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: TimelineItem, onClick: (TimelineItem) -> Unit) {
            val context = itemView.context
            // A blank formatted title falls back to the plain title read with the context.
            val title = item.getFormattedTitle().toString().ifBlank { item.getTitle(context) }
            itemView.findViewById<TextView>(R.id.tvItemTimelineTitle).text = title
            itemView.findViewById<TextView>(R.id.tvItemTimelineSubtitle).apply {
                text = item.getSubtitle()
                // Hidden for a null or empty subtitle, so it leaves no blank line.
                visibility = if (item.getSubtitle().isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            itemView.findViewById<TextView>(R.id.tvItemTimelineValue).text = item.value
            itemView.findViewById<TextView>(R.id.tvItemTimelineDate).text = item.getDateText(context)
            itemView.findViewById<TextView>(R.id.tviItemTimeline).text = item.getIconLabel(context)
            // These four views are hidden on every bind, so no row in this list shows a reversal
            // chip, a charge status or a year header.
            itemView.findViewById<View>(R.id.chipItemTimelineReversalStatus).visibility = View.GONE
            itemView.findViewById<View>(R.id.tvStatusChargeTitle).visibility = View.GONE
            itemView.findViewById<View>(R.id.layoutTimelineItemYear).visibility = View.GONE
            itemView.findViewById<View>(R.id.viewYearTopLine).visibility = View.GONE
            itemView.setOnClickListener { onClick(item) }
        }
    }
}
