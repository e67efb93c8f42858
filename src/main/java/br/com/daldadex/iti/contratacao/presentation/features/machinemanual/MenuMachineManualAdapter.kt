/*
 * Renders a fixed list of machine-manual menu entries as RecyclerView rows and reports taps to the
 * owning screen. The list and the tap callback are both supplied at construction. Each row shows
 * its entry's text and, when clicked, passes that same entry back through the callback.
 */
package br.com.daldadex.iti.contratacao.presentation.features.machinemanual

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.presentation.model.MenuMachineManualViewData
import com.elrerix.core.extensions.setupAccessibility

internal class MenuMachineManualAdapter(
    private val menuItems: List<MenuMachineManualViewData>,
    private val onClick: (MenuMachineManualViewData) -> Unit
) : RecyclerView.Adapter<MenuMachineManualAdapter.MenuMachineManualViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuMachineManualViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_menu_machine_manual, parent, false)

        return MenuMachineManualViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MenuMachineManualViewHolder, position: Int) {
        // The position comes from RecyclerView and is below getItemCount, so it is always a valid
        // index into menuItems.
        val menuItem = menuItems[position]

        with(holder) {
            bind(menuItem)
        }
    }

    /**
     * No method changes the list, so the count stays the same for the adapter's lifetime.
     */
    override fun getItemCount() = menuItems.size

    /**
     * Declared inner so each holder can reach the adapter's onClick callback.
     */
    inner class MenuMachineManualViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val textView: AppCompatTextView = view.findViewById(R.id.tv_accreditation_menu_machine_manual)

        fun bind(menuItem: MenuMachineManualViewData) {
            textView.text = menuItem.text
            // Announce the whole row as a button labelled with its title
            itemView.setupAccessibility(description = textView.text.toString(), role = "android.widget.Button")
            // Each bind sets a new listener that replaces the old one, so a recycled row always
            // reports the entry it currently shows.
            itemView.setOnClickListener {
                onClick(menuItem)
            }
        }
    }
}
