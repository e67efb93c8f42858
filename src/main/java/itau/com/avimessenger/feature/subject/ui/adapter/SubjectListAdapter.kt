/*
 * Shows a list of Subject items in a RecyclerView, one subject_item row per subject with an icon
 * and its name. ListAdapter diffs each submitted list with the callback below and rebinds only
 * changed rows. Each ItemViewHolder fills its row and sends taps on the row container to the
 * SubjectViewModel given to the constructor.
 */
package itau.com.avimessenger.feature.subject.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import itau.com.avimessenger.R
import itau.com.avimessenger.feature.subject.model.Subject
import itau.com.avimessenger.feature.subject.ui.SubjectViewModel
import itau.com.avimessenger.util.setOnAccessibilityChangeTypeToButton
import itau.com.avimessenger.util.Utils
import itau.com.avimessenger.util.customviews.icon.TextIconView

class SubjectListAdapter(val viewModel: SubjectViewModel) :
    ListAdapter<Subject, SubjectListAdapter.ItemViewHolder>(
        object : DiffUtil.ItemCallback<Subject>() {
            /**
             * Two subjects count as the same item when Subject's equals says so. The contents
             * check runs only on pairs that pass this test.
             */
            override fun areItemsTheSame(
                oldItem: Subject,
                newItem: Subject
            ): Boolean =
                oldItem == newItem

            /**
             * Contents are judged by name alone. An item that passes the check above and keeps its
             * name is not rebound.
             */
            override fun areContentsTheSame(
                oldItem: Subject,
                newItem: Subject
            ): Boolean =
                oldItem.name == newItem.name
        }
    ) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.subject_item, parent, false)
        return ItemViewHolder(
            view
        )
    }

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int
    ) {
        // The row is bound only when getItem returns a non-null Subject.
        getItem(position)
            ?.let(holder::bind)
    }

    // Declared inner so each row can reach the adapter's viewModel when handling clicks.
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        private val mContainerAccessibility =
            itemView.findViewById<ConstraintLayout>(R.id.subject_item_container_accessibility)
        private val mIcon = itemView.findViewById<TextIconView>(R.id.subject_item_icon)
        private var mSubjectName = itemView.findViewById<TextView>(R.id.subject_item_name)

        fun bind(item: Subject) {
            // Holders are recycled, so this is cleared first. Otherwise a subject with no icon
            // would keep the icon of the row last bound to this holder.
            mIcon.text = ""
            item.icon?.let {
                mIcon.text = Utils.iconItau(it)
            }
            mSubjectName.text = item.name
            // The listener goes on the container rather than the text. It is replaced on every
            // bind, so a recycled holder reports the item it now shows.
            mContainerAccessibility.setOnClickListener {
                viewModel.onClickSelectedSubject(item)
            }
            mContainerAccessibility.contentDescription = getContentDescription(item)
            mContainerAccessibility.setOnAccessibilityChangeTypeToButton()
        }

        /**
         * The label read by accessibility services is just the subject name.
         */
        private fun getContentDescription(item: Subject): String {
            return item.name
        }
    }
}
