/*
 * Shows a fixed list of OptionDDI entries in a RecyclerView and marks the one that equals the
 * selected option. Row clicks go straight to the caller's callback, so the mark moves only when
 * setSelectedDDI is called.
 */
package br.com.daldadex.iti.pix.keys.customviews.selectddipopupindow

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.pix.keys.domain.OptionDDI

internal class SelectDDIAdapter(
    private val options: List<OptionDDI>,
    private var selectedDDI: OptionDDI,
    private val onSelectedDDI: (OptionDDI) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The cast holds because createHolder always builds a SelectDDIViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        bindHolder(holder as SelectDDIViewHolder, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        createHolder(parent, viewType)

    fun createHolder(parent: ViewGroup, viewType: Int) =
        SelectDDIViewHolder.create(parent, onSelectedDDI)

    fun bindHolder(holder: SelectDDIViewHolder, position: Int) =
        holder.bind(options[position], selectedDDI)

    override fun getItemCount() = options.size

    fun setSelectedDDI(newSelectedDDI: OptionDDI) {
        selectedDDI = newSelectedDDI
        // Every row is rebound because both the old and the new selected rows must update their
        // icon.
        notifyDataSetChanged()
    }
}
