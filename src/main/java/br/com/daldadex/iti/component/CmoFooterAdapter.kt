/*
 * Shows a list of footer rows, each with an icon and a message whose colour and icon follow a
 * status LiveData. The adapter inflates one row layout per item and passes each item to its
 * holder. The holder subscribes to the item's status, using the view's context as lifecycle owner,
 * and restyles the row on each emitted value. Each holder keeps a callback that removes its
 * current observer, so a recycled holder stops listening to the old item before it binds a new
 * one.
 */
package br.com.daldadex.iti.component

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.component.data.CmoFooterData
import br.com.daldadex.iti.component.data.CmoFooterStatusView
import br.com.daldadex.iti.component.data.CmoFooterViewParams
import br.com.daldadex.iti.multiplecard.R

internal class CmoFooterAdapter(diff: DiffUtil.ItemCallback<CmoFooterData>) :
    ListAdapter<CmoFooterData, CmoFooterAdapter.ItiFooterViewHolder>(diff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItiFooterViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.iti_item_footer, parent, false)
        return ItiFooterViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItiFooterViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    internal class ItiFooterViewHolder(
        private val rootView: View
    ) : RecyclerView.ViewHolder(rootView) {
        private val imgIcon by lazy<ImageView> { rootView.findViewById(R.id.img_footer) }
        private val tvMessage by lazy<TextView> { rootView.findViewById(R.id.tv_message) }
        private var detachStatus: (() -> Unit)? = null

        fun bind(data: CmoFooterData) {
            // Detaches the observer from the previously bound item, so a reused holder is not
            // restyled by another row's status.
            detachStatus?.invoke()
            setContentDescription(data)
            val liveDataStatus = data.liveDataStatusView
            val observer = Observer<CmoFooterStatusView> {
                bindStatus(data.message, data.viewParams, it)
            }
            // The view's context must implement LifecycleOwner, such as an activity, or this cast
            // throws.
            liveDataStatus.observe(rootView.context as LifecycleOwner, observer)
            detachStatus = { liveDataStatus.removeObserver(observer) }
            // A LiveData with no value never calls the observer, so the idle look is applied here
            // directly.
            if (data.liveDataStatusView.value == null) {
                bindStatus(data.message, data.viewParams, CmoFooterStatusView.IDLE)
            }
        }

        private fun bindStatus(message: String, viewParams: CmoFooterViewParams, statusView: CmoFooterStatusView) {
            when (statusView) {
                CmoFooterStatusView.ERROR -> {
                    bindIcon(viewParams.idDrawableError)
                    bindMessage(message, viewParams.idColorError)
                    // Only the error state is announced, and it reads the description set in bind.
                    rootView.announceForAccessibility(rootView.contentDescription)
                }
                CmoFooterStatusView.SUCCESS -> {
                    bindIcon(viewParams.idDrawableSucess)
                    bindMessage(message, viewParams.idColorSucess)
                }
                else -> {
                    bindIcon(viewParams.idDrawableIdle)
                    bindMessage(message, viewParams.idColorIdle)
                }
            }
        }

        private fun bindMessage(message: String, colorIdleId: Int) {
            tvMessage.apply {
                text = message
                // A colour id of 0 means none was given, so the fixed default colour resource is
                // used.
                val colorId = if (colorIdleId == 0) R.color.iti_707687 else colorIdleId
                setTextColor(ContextCompat.getColor(context, colorId))
            }
        }

        private fun bindIcon(iconId: Int) {
            imgIcon.apply {
                // INVISIBLE rather than GONE keeps the icon's space, so the message stays in the
                // same place.
                if (iconId == 0) {
                    visibility = View.INVISIBLE
                } else {
                    visibility = View.VISIBLE
                    setImageResource(iconId)
                }
            }
        }

        private fun setContentDescription(data: CmoFooterData) {
            val contentDescription = data.contentDescription
            // If the description is empty, the message text is used instead.
            if (contentDescription.isNotEmpty()) {
                this.rootView.contentDescription = contentDescription
            } else {
                this.rootView.contentDescription = data.message
            }
        }
    }

    internal class ItiFooterDiffUtils: DiffUtil.ItemCallback<CmoFooterData>() {
        override fun areItemsTheSame(oldItem: CmoFooterData, newItem: CmoFooterData): Boolean =
            oldItem == newItem

        /**
         * The status LiveData and content description are not compared here; status changes reach
         * the row through its observer instead.
         */
        override fun areContentsTheSame(oldItem: CmoFooterData, newItem: CmoFooterData): Boolean =
            oldItem.message == newItem.message &&
                    oldItem.viewParams == newItem.viewParams
    }
}
