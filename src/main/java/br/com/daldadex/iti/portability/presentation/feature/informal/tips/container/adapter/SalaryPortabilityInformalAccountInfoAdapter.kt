/*
 * Shows a list of informal salary-portability info items as RecyclerView rows, each with a title,
 * a description, a divider and, when the item has a button, an action label and an icon. The
 * adapter inflates one row layout per holder and binds each item by its position. Items with a
 * button also get an accessibility label and a click handler. The handler passes the item, plus
 * that row's icon and action text views, to the caller's lambda.
 */
package br.com.daldadex.iti.portability.presentation.feature.informal.tips.container.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.portability.R
import br.com.daldadex.iti.portability.domain.vo.informal.SalaryPortabilityInformalButtonVO
import br.com.daldadex.iti.portability.domain.vo.informal.SalaryPortabilityInformalInfoVO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.gone
import br.com.daldadex.iti.sdk.itiktxcore.extensions.invisible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setDebouncedClickListener
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visible
import com.daldadex.ids.components.IdsDivider
import com.daldadex.ids.components.IdsIcon
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.extension.getStringOrNull
import com.elrerix.core.extensions.setAccessibilityText

/**
 * The list is read directly on every bind and count, so it is not copied. Changes to it only show
 * once RecyclerView is notified.
 */
internal class SalaryPortabilityInformalAccountInfoAdapter(
    private val accountInfo: ArrayList<SalaryPortabilityInformalInfoVO>,
    private val context: Context,
    private val onClickListener: (
        vo: SalaryPortabilityInformalInfoVO,
        icon: IdsIcon,
        text: IdsText
    ) -> Unit
) : RecyclerView.Adapter<SalaryPortabilityInformalAccountInfoAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.salary_portability_item_informal_account_info,
                parent,
                false
            )

        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position is passed along so the holder can tell whether this is the last row.
        holder.bind(accountInfo[position], position)
    }

    override fun getItemCount(): Int = accountInfo.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleText = itemView.findViewById<IdsText>(R.id.salary_portability_item_informal_account_title)
        private val descriptionText = itemView.findViewById<IdsText>(R.id.salary_portability_item_informal_account_description)
        private val actionText = itemView.findViewById<IdsText>(R.id.salary_portability_item_informal_action)
        private val divider = itemView.findViewById<IdsDivider>(R.id.salary_portability_item_informal_divider)
        private val icon = itemView.findViewById<IdsIcon>(R.id.salary_portability_item_informal_icon)

        fun bind(vo: SalaryPortabilityInformalInfoVO, position: Int) {
            updateDivider(position)
            bindTexts(vo.title, vo.description)
            // When button is null, none of these four steps run, so the row's action text, label,
            // click listener and icon are left untouched by this bind.
            vo.button?.let {
                bindActionButton(it)
                setupAccessibility(vo, it.getTitle())
                showIcon(it.getIcon())
            }
        }

        private fun showIcon(integer: Int?) {
            // A null resource id hides the icon. A non-null id whose string lookup yields null
            // leaves the icon's visibility and content unchanged.
            integer?.let { iconRes ->
                context.getStringOrNull(iconRes)?.let {
                    this.icon?.visible()
                    this.icon.setIcon(it)
                }
            } ?: this.icon?.gone()
        }

        private fun setupAccessibility(vo: SalaryPortabilityInformalInfoVO, title: String?) {
            // The label is formatted from a string resource with the button title as the first
            // argument and the item title as the second.
            itemView.setAccessibilityText(
                itemView.context.getString(
                    R.string.salary_portability_accessibility_button,
                    title,
                    vo.title
                )
            )

            // The same vo and this holder's icon and actionText are captured, so the callback
            // always refers to the row that was bound.
            itemView.setDebouncedClickListener(2500L) {
                onClickListener(vo, icon, actionText)
            }
        }

        private fun bindActionButton(vo: SalaryPortabilityInformalButtonVO) {
            actionText.text = vo.getTitle()
        }

        private fun updateDivider(position: Int) {
            // For a list of 3 items, lastIndex is 2: only position 2 hides its divider, and
            // positions 0 and 1 show it.
            if (position == accountInfo.lastIndex) {
                divider?.invisible()
            } else {
                divider?.visible()
            }
        }

        private fun bindTexts(title: String?, description: String?) {
            titleText.text = title
            descriptionText.text = description
        }
    }
}
