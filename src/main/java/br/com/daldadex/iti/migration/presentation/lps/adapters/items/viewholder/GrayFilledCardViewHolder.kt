package br.com.daldadex.iti.migration.presentation.lps.adapters.items.viewholder

import br.com.daldadex.iti.migration.databinding.ItiMigrationItemBannerIconDescriptionTitleBinding
import br.com.daldadex.iti.migration.domain.vo.LpsBannerVO
import br.com.daldadex.iti.migration.extensions.loadIcon
import com.daldadex.ids.components.extension.gone
import com.daldadex.ids.components.extension.visible

/** A gray card with an icon, a title and a description; with an action, the card opens it. */
class GrayFilledCardViewHolder(private val binding: ItiMigrationItemBannerIconDescriptionTitleBinding) :
    BaseViewHolder(binding.root) {

    override fun bind(vo: LpsBannerVO, onActionClick: ((regulamento: String) -> Unit)?, onCopy: ((title: String, value: String) -> Unit)?) {
        binding.title.text = vo.title
        binding.description.text = vo.description
        binding.icon.setIcon(vo.icon?.let { binding.root.context.loadIcon(it) }.orEmpty())
        vo.action?.let { action ->
            binding.rightIcon.visible()
            binding.root.setOnClickListener { onActionClick?.invoke(action) }
        } ?: run {
            binding.rightIcon.gone()
            binding.root.setOnClickListener(null)
        }
    }
}
