/*
 * Renders a list of portability status entries, each row showing a title, a description, a
 * formatted date and a tinted status icon. setStatusList swaps the whole list and a shared
 * description flag, then redraws every row. The inner view holder reads that list and flag from
 * the adapter when binding, so both apply to all rows at once. The row layout is inflated per
 * holder, and its views are looked up lazily on first bind.
 */
package br.com.daldadex.iti.portability.presentation.custom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.portability.R
import br.com.daldadex.iti.portability.domain.vo.hub.SalaryPortabilityHubStatusV0
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatTimestamp
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getCompatColor
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show

public class SalaryPortabilityStatusAdapter(
    private val context: Context
) : RecyclerView.Adapter<SalaryPortabilityStatusAdapter.SalaryPortabilityStatusViewHolder>() {

    companion object

    /**
     * Replaced, never mutated, by setStatusList; it starts empty, so getItemCount is 0 until data
     * arrives.
     */
    private var statusList: List<SalaryPortabilityHubStatusV0> = arrayListOf()
    /**
     * One flag for every row: descriptions are either all shown or all hidden.
     */
    private var descriptionVisible: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalaryPortabilityStatusViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_salary_portability_status,
            parent,
            false
        )
        return SalaryPortabilityStatusViewHolder(view)
    }

    override fun onBindViewHolder(holder: SalaryPortabilityStatusViewHolder, position: Int) {
        holder.bind(statusList[position])
    }

    override fun getItemCount() = statusList.size

    fun setStatusList(
        statusList: List<SalaryPortabilityHubStatusV0>,
        descriptionVisible: Boolean
    ) {
        this.statusList = statusList
        this.descriptionVisible = descriptionVisible
        // A full refresh is needed because the description flag and the last-row timeline can
        // change for rows whose data stays the same.
        notifyDataSetChanged()
    }

    /**
     * Inner so it can read the adapter's context, statusList and descriptionVisible.
     */
    inner class SalaryPortabilityStatusViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        private val imageViewOrderStatus: ImageView by lazy {
            itemView.findViewById(
                R.id.sp_image_view_order_status
            )
        }
        private val textViewStatusTitle: AppCompatTextView by lazy {
            itemView.findViewById(
                R.id.sp_text_view_status_title
            )
        }
        private val textViewStatusDescription: AppCompatTextView by lazy {
            itemView.findViewById(
                R.id.sp_text_view_status_description
            )
        }
        private val textViewStatusDate: AppCompatTextView by lazy {
            itemView.findViewById(
                R.id.sp_text_view_status_date
            )
        }
        private val viewStatusTimeline: View by lazy {
            itemView.findViewById(
                R.id.sp_status_view_timeline
            )
        }

        /**
         * Both visibilities are set on every bind because holders are recycled; a holder reused
         * from the last row would otherwise keep its hidden timeline.
         */
        fun bind(status: SalaryPortabilityHubStatusV0) {
            textViewStatusTitle.text = status.title
            textViewStatusDescription.text = status.description
            textViewStatusDate.text = status.date.formatTimestamp()

            imageViewOrderStatus.setColorFilter(colorForStatus(status.status))

            updateTimelineVisibility()
            updateDescriptionVisibility()
        }

        private fun updateDescriptionVisibility() {
            with(textViewStatusDescription) {
                if (descriptionVisible) show() else hide()
            }
        }

        // The last item has no timeline connector below it
        private fun updateTimelineVisibility() {
            with(viewStatusTimeline) {
                if (adapterPosition == statusList.lastIndex) hide() else show()
            }
        }

        /**
         * The five listed codes give dark red, and any other string, including unknown codes,
         * gives dark green; for example "CANCELED" is red and "APPROVED" would be green.
         */
        private fun colorForStatus(status: String) =
            when (status) {
                "DISAPPROVED",
                "IN_CONTEST",
                "SETTLE_DISAPPROVED",
                "CANCELED",
                "CONTEST_DISAPPROVED" -> context.getCompatColor(R.color.iti_c_dark_red)
                else -> context.getCompatColor(R.color.iti_c_dark_green)
            }
    }
}
