/*
 * Fills one action-list row from CustomActionListViewData. bind sets the label, optional subtext
 * and divider, then applies the enabled state, and only after that runs the item's setProperties
 * on the icon view. Because setProperties runs last, it can override the disabled color set on
 * actionListIcon.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.ui.customview.customactionlist

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.databinding.CustomActionListItemBinding
import com.daldadex.ids.components.extension.setVisibleIf
import com.elrerix.core.extensions.resolveColorAttr

class CustomActionListViewHolder(
    private val binding: CustomActionListItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CustomActionListViewData) {
        bindTexts(item)
        item.setProperties(binding.actionListIcon)
    }

    private fun bindTexts(item: CustomActionListViewData) {
        // The subtext is shown and filled only when present; a null subText leaves the view's
        // visibility and text unchanged.
        item.subText?.let {
            binding.actionListSubtext.visibility = View.VISIBLE
            binding.actionListSubtext.text = it
            binding.actionListSubtext.ellipsize = TextUtils.TruncateAt.END
        }

        binding.actionListLabel.text = item.label
        binding.actionListLabel.ellipsize = TextUtils.TruncateAt.END
        binding.actionListDivider.setVisibleIf(condition = item.dividerOn)

        applyEnabledState(item.isEnable)
    }

    private fun applyEnabledState(isEnable: Boolean) {
        itemView.isEnabled = isEnable

        // Disabled rows get the theme's disabled-variant color on both icons and both texts;
        // enabled rows keep the colors the views already have.
        if (!isEnable) {
            val color = itemView.context.resolveColorAttr(R.attr.ids_color_action_disabled_variant)

            binding.actionListIcon.setTextColor(color)
            binding.actionListLabel.setTextColor(color)
            binding.actionListSubtext.setTextColor(color)
            binding.actionListIconRight.setTextColor(color)
        }
    }
}
