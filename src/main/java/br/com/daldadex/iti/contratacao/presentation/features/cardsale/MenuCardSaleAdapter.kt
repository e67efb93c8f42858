/*
 * Shows a fixed list of MenuCardSale entries in a RecyclerView, one item_menu_card_sale row per
 * entry. onCreateViewHolder inflates a row, and the holder looks up its icon and title views once.
 * onBindViewHolder passes the entry at the given position to bind, which fills the row and wires
 * its click to onClick.
 */
package br.com.daldadex.iti.contratacao.presentation.features.cardsale

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.presentation.model.MenuCardSale
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getIconCode
import com.elrerix.core.extensions.setupAccessibility
import com.elrerix.icon.ItiIcon

internal class MenuCardSaleAdapter(
    private val menuItems: List<MenuCardSale>,
    private val onClick: (MenuCardSale) -> Unit
) : RecyclerView.Adapter<MenuCardSaleAdapter.MenuCardSaleViewHolder>() {

    /**
     * Declared inner so bind can reach the adapter's onClick.
     */
    inner class MenuCardSaleViewHolder(
        private val rootView: View
    ) : RecyclerView.ViewHolder(rootView) {
        private val icon: ItiIcon = itemView.findViewById(R.id.ic_accreditation_menu_card_sale)
        private val titleView: AppCompatTextView = itemView.findViewById(
            R.id.tv_accreditation_menu_card_sale
        )

        internal fun bind(menuItem: MenuCardSale) {
            icon.setAppearance(
                itemView.getIconCode(menuItem.icon),
                size = R.dimen.iti_ts_xl,
                color = R.color.itimalia_pink_califoria
            )
            titleView.text = menuItem.text

            // Runs after the text is set, so screen readers announce the current title and treat
            // the row as a button.
            rootView.setupAccessibility(
                contentDescription = titleView.text.toString(),
                className = "android.widget.Button"
            )
            // The listener is replaced on every bind, so a recycled row reports the entry it now
            // shows.
            rootView.setOnClickListener {
                onClick(menuItem)
            }
        }
    }

    override fun onBindViewHolder(holder: MenuCardSaleViewHolder, position: Int) {
        holder.bind(menuItems[position])
    }

    override fun getItemCount(): Int = menuItems.size

    /**
     * The parent is passed so the layout's params apply, and attachToRoot is false because
     * RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MenuCardSaleViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_menu_card_sale, parent, false)
        )
}
