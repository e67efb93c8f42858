/*
 * Renders a single header row with a title and a subtitle, plus an optional information card. When
 * InformationVO is present, the title margins are changed and the card is shown. The card gets an
 * icon looked up by name, and its items go to a nested ContractInfoAdapter. When InformationVO is
 * null, the card is hidden.
 */
package br.com.daldadex.iti.migration.presentation.contract

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.migration.databinding.ItiMigrationItemContractHeaderBinding
import br.com.daldadex.iti.migration.domain.vo.InformationVO
import br.com.daldadex.iti.migration.extensions.getDrawableByName
import com.daldadex.ids.components.extension.hide
import com.daldadex.ids.components.extension.show
import com.elrerix.core.extensions.dpToPx

class ContractHeaderAdapter(
    private val title: String,
    private val subtitle: String,
    private val information: InformationVO?
) :
    RecyclerView.Adapter<ContractHeaderAdapter.ContractHeaderViewHolder>() {


    override fun onBindViewHolder(holder: ContractHeaderViewHolder, position: Int) =
        holder.bind(title, subtitle, information)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContractHeaderViewHolder {
        val binding = ItiMigrationItemContractHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ContractHeaderViewHolder(binding)
    }

    /**
     * Exactly one header row. The position is ignored.
     */
    override fun getItemCount(): Int = 1

    inner class ContractHeaderViewHolder(itemBinding: ItiMigrationItemContractHeaderBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        private val binding: ItiMigrationItemContractHeaderBinding = itemBinding

        fun bind(title: String, subtitle: String, information: InformationVO?) {
            binding.title.text = title
            binding.subtitle.text = subtitle
            // The hide branch runs only when information is null, because the let block ends with
            // an assignment and yields Unit.
            information?.let {
                applyTextMargins(binding)
                binding.itiMigrationContractCardInfo.show()
                // getDrawableByName may yield null; in that case the image view keeps whatever
                // drawable it already had.
                val drawable = binding.root.context.getDrawableByName(it.icon)
                drawable?.let { drawable ->
                    binding.informationImage.setImageDrawable(drawable)
                }
                binding.informationList.adapter = ContractInfoAdapter(it.items)
            } ?: binding.itiMigrationContractCardInfo.hide()
        }

        private fun applyTextMargins(binding: ItiMigrationItemContractHeaderBinding) {
            (binding.title.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Left and right become 24dp, top becomes 72dp and bottom becomes 0, all converted
                // with dpToPx. Reassigning layoutParams makes the title pick up the new margins.
                setMargins(24.dpToPx, 72.dpToPx, 24.dpToPx, 0)
                binding.title.layoutParams = this
            }
        }
    }
}
