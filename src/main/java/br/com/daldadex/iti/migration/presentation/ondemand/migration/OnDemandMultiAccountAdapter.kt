/*
 * Lists the new account's info items, one row each, and draws a divider under every row except the
 * last.
 */
package br.com.daldadex.iti.migration.presentation.ondemand.migration

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.migration.databinding.ItiMigrationOnDemandMultiaccountItemLayoutBinding
import br.com.daldadex.iti.migration.domain.vo.OnDemandInfoItemVO
import br.com.daldadex.iti.migration.extensions.resolveIconName
import com.daldadex.ids.components.extension.gone
import com.daldadex.ids.components.extension.visible

/**
 * The new account's data (agency, account, …); an item with a copy button hands its value and its
 * title (the copied alert's text) to onCopy.
 */
class OnDemandMultiAccountAdapter(
    private val items: List<OnDemandInfoItemVO>,
    private val onCopy: (value: String?, copyAlert: String?) -> Unit
) : RecyclerView.Adapter<OnDemandMultiAccountAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItiMigrationOnDemandMultiaccountItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItiMigrationOnDemandMultiaccountItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            title.text = item.title
            description.text = item.description
            // The item's icon name is resolved against the row's context before it is set. An item
            // with no icon name skips this step.
            item.icon?.let { icon.setIcon(root.context.resolveIconName(it)) }
            if (item.shouldShowCopyButton) {
                iconButton.visible()
                // The callback receives the description as the value to copy and the title as the
                // alert text, in that order, matching the constructor's parameter names.
                iconButton.setOnClickListener { onCopy(item.description, item.title) }
            } else {
                iconButton.gone()
            }
            // Example: with three items, rows 0 and 1 show the divider and row 2 hides it. A
            // single item shows no divider at all.
            if (position == items.lastIndex) divider.gone() else divider.visible()
        }
    }

    override fun getItemCount() = items.size
}
