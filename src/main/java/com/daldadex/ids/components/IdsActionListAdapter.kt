/*
 * Shows action items in a RecyclerView on top of IdsSimpleListAdapter. Each item's DataItemView
 * sets its view type and is bound into the matching holder. Each bind also sets a hover
 * background, a trailing icon, an accessibility hint, a button role and a click listener. A click
 * calls onClick with the item and its position, then rebinds that row.
 */
package com.daldadex.ids.components

import android.content.Context
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.ids.components.extension.hide
import com.daldadex.ids.components.extension.resolveAttr
import com.daldadex.ids.components.extension.setVisible
import com.daldadex.ids.components.extension.setupAccessibility
import com.daldadex.ids.components.ids_simple_list.R
import com.daldadex.ids.components.model.BrandAvatar
import com.daldadex.ids.components.model.CardHolder
import com.daldadex.ids.components.model.Icon
import com.daldadex.ids.components.model.None
import com.daldadex.ids.components.model.UserAvatar
import com.daldadex.ids.components.viewholders.BaseViewHolder
import com.daldadex.ids.components.viewholders.BrandAvatarViewHolder
import com.daldadex.ids.components.viewholders.CardHolderAvatarViewHolder
import com.daldadex.ids.components.viewholders.IconViewHolder
import com.daldadex.ids.components.viewholders.UserAvatarViewHolder

class IdsActionListAdapter (
    dataItem: List<IdsActionDataItem>,
    private val iconResource: String? = null,
    private val onClick: (IdsActionDataItem, Int) -> Unit
): IdsSimpleListAdapter(dataItems = dataItem.map { it.getDataItemView() } ){

    // Kept beside the mapped list given to the parent, so that clicks can hand back the original
    // item at a position.
    private val items: List<IdsActionDataItem> = dataItem

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder, position)
        val context = holder.itemView.context
        // The lookup runs when configureIcon first reads it, so the row layout must hold a view
        // with this id.
        val arrowAction by lazy { holder.itemView.findViewById<IdsIcon>(R.id.ids_slc_icon_right) }
        holder.itemView.background =
            AppCompatResources.getDrawable(context, R.drawable.ids_list_hover_background)
        configureIcon(
            icon = arrowAction,
            context = context,
            holder = holder,
            iconResource = iconResource
        )
        items[position].getDataItemView().setA11yHint(holder)
        holder.itemView.setupAccessibility(role = "android.widget.Button")
        // The listener keeps the position from bind time and uses it to index items when the row
        // is clicked.
        holder.itemView.setOnClickListener { view ->
            onItemClick(position, view)
        }
    }

    private fun onItemClick(position: Int, view: View) {
        onClick.invoke(items[position], position)
        // Asks the RecyclerView to rebind this row after the callback, with the item as payload.
        notifyItemChanged(position, items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // The view type comes from the item's DataItemView, so items of the same kind share a type.
    override fun getItemViewType(position: Int): Int {
        return items[position].getDataItemView().viewType()
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder class casts the item to its own DataItemView subtype, and a mismatch throws
        // ClassCastException. Holders of any other class get only the hint.
        when (holder) {
            is BaseViewHolder -> holder.bind(dataItem = items[position].getDataItemView() as None)
            is UserAvatarViewHolder -> holder.bindAvatar(dataItem = items[position].getDataItemView() as UserAvatar)
            is BrandAvatarViewHolder -> holder.bindBrandAvatar(avatar = items[position].getDataItemView() as BrandAvatar)
            is CardHolderAvatarViewHolder -> holder.bindCardHolder(item = items[position].getDataItemView() as CardHolder)
            is IconViewHolder -> holder.bindIcon(item = items[position].getDataItemView() as Icon)
        }
        items[position].getDataItemView().setA11yHint(holder)
    }

    private fun configureIcon(
        icon: IdsIcon,
        context: Context,
        holder: RecyclerView.ViewHolder,
        iconResource: String?
    ) {
        icon.setVisible(value = true)
        // A custom icon code hides the leading icon on icon rows and uses the medium style.
        // Without one, the trailing icon is the theme's right arrow in the small style.
        if (iconResource != null) {
            hideLeadingIcon(holder = holder)
            icon.setIcon(iconResource)
            icon.setIdsStyle(R.style.Ids_Icon_Default_Neutral_Base_Medium)
        } else {
            icon.setIcon(context.resolveAttr(R.attr.ids_icon_arrowRight_base))
            icon.setIdsStyle(R.style.Ids_Icon_Default_Neutral_Base_Small)
        }
    }

    private fun hideLeadingIcon(holder: RecyclerView.ViewHolder) {
        (holder as? IconViewHolder)?.let {
            // Only IconViewHolder rows have their leading icon hidden; other holders keep theirs.
            holder.itemView.findViewById<IdsIcon>(R.id.ids_slc_icon).hide()
        }
    }
}
