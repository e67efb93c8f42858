/*
 * Shows a mixed list of advantage rows and info rows. getItemViewType returns each item's layout
 * id, and onCreateViewHolder uses that id to choose and inflate a holder. onBindViewHolder then
 * casts the item at the same position to the matching data class.
 */
package br.com.daldadex.iti.debitcardmigration.presentation.advantages.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.multiplecard.R

class MigrationAdvantagesListAdapter(
    private val items: List<MigrationAdvantagesItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the advantage layout gets an info holder, so a new item
        // subclass would be inflated as an info row.
        return if (viewType == R.layout.item_migration_advantages) {
            MigrationAdvantagesViewHolder(parent.inflate(viewType))
        } else {
            MigrationAdvantagesInfoViewHolder(parent.inflate(viewType))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MigrationAdvantagesViewHolder) {
            // The item at this position must match the holder's type, or the cast throws a
            // ClassCastException.
            with(items[position] as MigrationAdvantagesDataItem) {
                holder.bind(label, icon)
            }
        } else if (holder is MigrationAdvantagesInfoViewHolder) {
            with(items[position] as MigrationAdvantagesInfoDataItem) {
                // With 3 items, position 2 gives 3 != 3, which is false, so only the final row
                // hides its divider.
                holder.bind(label, image, items.size != position + 1)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].layout
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun ViewGroup.inflate(layout: Int): View {
        // Passing false attaches the view to nothing, and the RecyclerView adds it itself.
        return LayoutInflater.from(context).inflate(layout, this, false)
    }
}
