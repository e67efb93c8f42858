/*
 * Shows a ListHolder in a RecyclerView and turns its latest recorded change into the matching
 * notify call. updateAdapter stores the holder and then reads its updateType and indexChanged.
 * Only the last change is kept, so several edits between two calls produce a single notification.
 * A click reads the position stored in the view's tag, finds that item and passes it with the view
 * to the listener.
 */
package br.com.daldadex.iti.feature.presentation.components.selectablelivedata.infrastructure

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.openbankinguserconsent.R

abstract class SelectableAdapter<T : SelectableItem>(
    private val onItemSelectedListener: (T, View) -> Unit
) : RecyclerView.Adapter<SelectableItemViewHolder<T>>() {

    private var _listHolder = ListHolder<T>()

    open fun updateAdapter(listHolder: ListHolder<T>) {
        _listHolder = listHolder
        notifyChange(listHolder.updateType, listHolder.indexChanged)
    }

    private fun notifyChange(updateType: UpdateType, indexChanged: Int) {
        when (updateType) {
            UpdateType.UPDATE -> notifyDataSetChanged()
            UpdateType.INSERT -> notifyItemInserted(indexChanged)
            UpdateType.REMOVE -> notifyItemRemoved(indexChanged)
            UpdateType.CHANGE -> notifyItemChanged(indexChanged)
            else -> {
                // Do nothing
            }
        }
    }

    override fun onBindViewHolder(viewHolder: SelectableItemViewHolder<T>, position: Int) {
        // If the position is out of range, get returns null and bind is skipped, but the click
        // listener is still set.
        _listHolder.get(position)?.let(viewHolder::bind)
        viewHolder.setClickListener(onItemClickListener)
    }

    override fun onViewRecycled(holder: SelectableItemViewHolder<T>) {
        holder.onViewRecycled()
        super.onViewRecycled(holder)
    }

    override fun getItemCount() = _listHolder.size

    open fun getItemAt(position: Int) = _listHolder.get(position)

    /**
     * A missing tag, or a position no longer in the list, makes the click do nothing.
     */
    private val onItemClickListener: View.OnClickListener = View.OnClickListener { view ->
        (view.getTag(R.string.item_position) as? Int)?.let { position ->
            _listHolder.get(position)?.let { onItemSelectedListener(it, view) }
        }
    }
}
