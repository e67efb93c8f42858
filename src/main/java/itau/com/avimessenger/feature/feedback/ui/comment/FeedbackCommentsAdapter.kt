/*
 * Shows a list of tag strings as toggle buttons in a RecyclerView. ListAdapter diffs each
 * submitted list with DIFF_CALLBACK, and each row is bound through TagViewHolder.
 */
package itau.com.avimessenger.feature.feedback.ui.comment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ToggleButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import itau.com.avimessenger.R

/**
 * The tags of the chosen grade, each a toggle the user checks.
 */
class FeedbackCommentsAdapter : ListAdapter<String, FeedbackCommentsAdapter.TagViewHolder>(DIFF_CALLBACK) {

    /**
     * Inflates the row without attaching it to the parent, because RecyclerView attaches rows
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder =
        TagViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_tags_evaluation, parent, false))

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tag = itemView.findViewById<ToggleButton>(R.id.layout_tags_evaluation_tag)

        fun bind(text: String) {
            // The tag goes into all three text slots so the label stays the same whether the
            // toggle is checked or not; otherwise a ToggleButton shows its textOn or textOff in
            // place of text.
            tag.text = text
            tag.textOn = text
            tag.textOff = text
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<String>() {
            // A string is its own identity, so two equal tags count as the same item with the same
            // content.
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }
    }
}
