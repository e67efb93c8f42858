/*
 * Shows FAQ topics as rows with a title, body text and an optional icon. ListAdapter diffs lists
 * through FaqTopicDiffCallback. The inner holder binds each FaqTopicDTO, turning its icon name
 * into a theme attribute id by reflection and then into a drawable resolved under the Iti theme.
 */
package br.com.daldadex.iti.managecards.ui.adapter.faqadapter

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.managecards.R
import br.com.daldadex.iti.managecards.data.model.FaqTopicDTO
import br.com.daldadex.iti.managecards.databinding.ManagecardsItemFaqBinding

import com.daldadex.ids.components.extension.getDrawableFromAttr

class FaqTopicRecyclerAdapter :
    ListAdapter<FaqTopicDTO, FaqTopicRecyclerAdapter.FaqTopicViewHolder>(FaqTopicDiffCallback.diff) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = FaqTopicViewHolder(
        ManagecardsItemFaqBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    override fun onBindViewHolder(
        holder: FaqTopicViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class FaqTopicViewHolder(
        private val binding: ManagecardsItemFaqBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FaqTopicDTO) {
            binding.apply {
                itemTitle.text = item.title
                itemText.text = item.text

                // The attribute is resolved against the Iti theme applied over the row's context,
                // not only against the host's theme.
                val context = ContextThemeWrapper(
                    binding.root.context,
                    R.style.Ids_Theme_Iti
                )
                val iconResId = findIconResId(item.iconName)

                // With an unknown icon name, the icon view is hidden.
                if (iconResId != -1) {
                    itemIcon.setIcon(context.getDrawableFromAttr(iconResId))
                    itemIcon.visibility = View.VISIBLE
                } else {
                    // INVISIBLE keeps the icon's layout space. The visibility is set on both
                    // branches because a recycled holder may have shown an icon before.
                    itemIcon.visibility = View.INVISIBLE
                }
            }
        }

        // Resolves the theme attribute id by name via reflection; -1 when it does not exist
        private fun findIconResId(iconName: String): Int {
            return try {
                // getField needs the exact attribute name. An iconName equal to a field of R.attr
                // returns that field's static int id, while an unknown name throws
                // NoSuchFieldException and ends as -1.
                val iconNameField = R.attr::class.java.getField(iconName)
                iconNameField.getInt(null)
            } catch (e: Exception) {
                -1
            }
        }

    }
}
