package br.com.daldadex.iti.migration.presentation.contract

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.migration.databinding.ItiMigrationItemContractInformationBinding
import br.com.daldadex.iti.migration.domain.vo.InformationVO
import br.com.daldadex.iti.migration.extensions.getIconId
import com.daldadex.ids.components.extension.hide
import com.daldadex.ids.components.extension.show

/** The lines of the contract's information card; the last one has no divider. */
class ContractInfoAdapter(private val items: List<InformationVO.Item>) :
    RecyclerView.Adapter<ContractInfoAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItiMigrationItemContractInformationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(items[position], position == items.lastIndex)

    override fun getItemCount(): Int = items.size

    class ViewHolder(private val binding: ItiMigrationItemContractInformationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: InformationVO.Item, isLast: Boolean) {
            binding.description.text = item.description
            item.icon?.let {
                binding.icon.show()
                binding.icon.setIcon(binding.root.context.getIconId(it))
            } ?: binding.icon.hide()
            if (isLast) binding.divider.hide() else binding.divider.show()
        }
    }
}
