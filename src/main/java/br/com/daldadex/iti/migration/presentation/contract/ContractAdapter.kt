/*
 * Shows one ContractTermsVO as a single RecyclerView item. The holder shows or hides the icon and
 * the title depending on whether each is present. It hands the paragraphs to a nested
 * ContractParagraphAdapter.
 */
package br.com.daldadex.iti.migration.presentation.contract

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.migration.databinding.ItiMigrationItemContractBinding
import br.com.daldadex.iti.migration.domain.vo.ContractTermsVO
import br.com.daldadex.iti.migration.extensions.getIconId
import com.daldadex.ids.components.extension.hide
import com.daldadex.ids.components.extension.show

class ContractAdapter(private val contract: ContractTermsVO) :
    RecyclerView.Adapter<ContractAdapter.ContractViewHolder>() {

    override fun onBindViewHolder(holder: ContractViewHolder, position: Int) =
        holder.bind(contract)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContractViewHolder {
        val binding = ItiMigrationItemContractBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ContractViewHolder(binding)
    }

    /**
     * Always one row. The position is ignored, and every bind uses the same contract.
     */
    override fun getItemCount(): Int = 1

    inner class ContractViewHolder(itemBinding: ItiMigrationItemContractBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        private val binding: ItiMigrationItemContractBinding = itemBinding
        fun bind(contract: ContractTermsVO) {

            // A null icon hides the icon view. A non-null icon is resolved to a resource id
            // through the item's context and then shown.
            contract.icon?.let {
                binding.itiMigrationItemContractIcon.show()
                val icon = binding.root.context.getIconId(it)
                binding.itiMigrationItemContractIcon.setIcon(icon)
            } ?: binding.itiMigrationItemContractIcon.hide()

            // The title follows the same rule: null hides the view, otherwise its text is set and
            // the view is shown.
            contract.title?.let {
                binding.itiMigrationItemContractTitle.show()
                binding.itiMigrationItemContractTitle.text = it
            } ?: binding.itiMigrationItemContractTitle.hide()

            // Each bind creates a fresh nested adapter for the paragraph list.
            binding.paragraphs.adapter = ContractParagraphAdapter(contract.paragraph)
        }
    }

}
