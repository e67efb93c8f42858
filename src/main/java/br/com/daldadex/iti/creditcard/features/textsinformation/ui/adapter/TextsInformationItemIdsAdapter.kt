/*
 * Shows a mixed list of text-information items in a RecyclerView, with one of three row layouts
 * chosen by each item's runtime class. getItemViewType maps the item's class to a
 * TextsInformationViewType constant. onCreateViewHolder inflates the binding and holder for that
 * constant. onBindViewHolder then casts the item back to the data type its holder expects. All
 * three methods must agree on the same mapping; an item of any other class yields -1, which makes
 * onCreateViewHolder throw.
 */
package br.com.daldadex.iti.creditcard.features.textsinformation.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import br.com.daldadex.iti.creditcard.databinding.ItemTextsInformationBulletTextIdsBinding
import br.com.daldadex.iti.creditcard.databinding.ItemTextsInformationDescriptionIdsBinding
import br.com.daldadex.iti.creditcard.databinding.ItemTextsInformationTitleIdsBinding
import br.com.daldadex.iti.creditcard.features.textsinformation.presentation.model.TextInformationBulletMessageViewData
import br.com.daldadex.iti.creditcard.features.textsinformation.presentation.model.TextInformationDescriptionsViewData
import br.com.daldadex.iti.creditcard.features.textsinformation.presentation.model.TextsInformationItemViewData
import br.com.daldadex.iti.creditcard.features.textsinformation.presentation.model.TextsInformationTitleViewData

import com.daldadex.iti.core.extensions.applyAccessibility
import com.daldadex.iti.core.extensions.toSpanned

internal class TextsInformationItemIdsAdapter(textsInformation: List<TextsInformationItemViewData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The constructor list is stored by reference, not copied, and every count and position lookup
     * reads it directly.
     */
    private val items: List<TextsInformationItemViewData> = textsInformation

    /**
     * Any view type outside the three constants, including the -1 that getItemViewType returns for
     * an unknown item class, throws TypeCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TextsInformationViewType.TITLE -> {
                // The last argument is false because RecyclerView attaches the row to its parent
                // itself.
                val binding = ItemTextsInformationTitleIdsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TextInformationTitleViewHolder(binding)
            }
            TextsInformationViewType.DESCRIPTION -> {
                val binding = ItemTextsInformationDescriptionIdsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TextInformationDescriptionViewHolder(binding)
            }

            TextsInformationViewType.BULLET_TEXT ->{
                val binding = ItemTextsInformationBulletTextIdsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
                TextInformationBulletMessageViewHolder(binding)
            }
            else -> throw TypeCastException("Unknown ViewType")
        }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class picks the branch here, not viewType. Each cast holds only because
        // getItemViewType chose that holder's type from the same item's class. A holder of any
        // other class is left unbound.
        when (viewHolder) {
            is TextInformationTitleViewHolder -> {
                viewHolder.bind(items[position] as TextsInformationTitleViewData, position)
            }
            is TextInformationDescriptionViewHolder -> {
                viewHolder.bind(items[position] as TextInformationDescriptionsViewData, position)
            }
            is TextInformationBulletMessageViewHolder -> {
                viewHolder.bind(items[position] as TextInformationBulletMessageViewData, position)
            }
        }
    }

    /**
     * The checks run in order and the first class match wins. For example, a
     * TextInformationBulletMessageViewData item gives 2 (BULLET_TEXT).
     */
    override fun getItemViewType(position: Int): Int =
        when {
            items[position] is TextsInformationTitleViewData -> {
                TextsInformationViewType.TITLE
            }
            items[position] is TextInformationDescriptionsViewData -> {
                TextsInformationViewType.DESCRIPTION
            }
            items[position] is TextInformationBulletMessageViewData -> {
                TextsInformationViewType.BULLET_TEXT
            }
            else -> {
                -1
            }

        }

    /**
     * Holds nothing beyond the root view. Each subclass declares its own bind method with its own
     * data type.
     */
    private abstract class TextInformationBaseViewHolder<in T>(binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object
    }

    private class TextInformationTitleViewHolder(
        private val binding: ItemTextsInformationTitleIdsBinding
    ) :
        TextInformationBaseViewHolder<TextsInformationTitleViewData>(binding) {

        fun bind(data: TextsInformationTitleViewData, position: Int) {
            // The divider is hidden above the first title
            binding.dividerInformationTitle.visibility = if (position != 0) View.VISIBLE else View.GONE
            binding.text.text = data.title
            // The title is also set as the container's content description before
            // applyAccessibility runs on the container.
            binding.container.contentDescription = data.title
            binding.container.applyAccessibility()
        }


    }

    private class TextInformationDescriptionViewHolder(
        private val binding: ItemTextsInformationDescriptionIdsBinding
    ) :
        TextInformationBaseViewHolder<TextInformationDescriptionsViewData>(binding) {

        fun bind(data: TextInformationDescriptionsViewData, position: Int) {
            // When descriptions is null, the safe call skips toSpanned and passes null to setText.
            binding.text.setText(data.descriptions?.toSpanned())
        }

    }

    private class TextInformationBulletMessageViewHolder(
        private val binding: ItemTextsInformationBulletTextIdsBinding,
    ) :
        TextInformationBaseViewHolder<TextInformationBulletMessageViewData>(binding) {

        fun bind(data: TextInformationBulletMessageViewData, position: Int) {
            // The bullet message is set as given, without the span conversion used for
            // descriptions.
            binding.text.text = data.bulletMessage
        }
    }
}
