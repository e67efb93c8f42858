/*
 * Renders a plain list item model into a recycled row, where bind sets the title, descriptions,
 * end icon, divider, background, click handling and accessibility text in one pass. Models that
 * are PaymentCheckoutClickableListItem get the clickable background, an optional end icon, a click
 * listener and clickable accessibility. Other models get the simple background, and their icon and
 * listener are cleared. Exactly one description reuses a fixed text view, while zero or several
 * are built as new views that the next bind removes. Each branch resets what an earlier bind may
 * have set, since the same holder is rebound to other models.
 */
package br.com.daldadex.iti.paymentcheckout.core.customviews.listitem.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.paymentcheckout.R
import br.com.daldadex.iti.paymentcheckout.core.RawOrResourceString
import br.com.daldadex.iti.paymentcheckout.core.customviews.listitem.model.PaymentCheckoutClickableListItem
import br.com.daldadex.iti.paymentcheckout.core.customviews.listitem.model.PaymentCheckoutPlainListItemModel
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setUpClickableAccessibility
import com.daldadex.ids.components.IdsDivider
import com.daldadex.ids.components.IdsIcon
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.extension.resolveIcon

class PaymentCheckoutPlainListItemViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    companion object {
        val layoutResId = R.layout.payment_checkout_plain_list_item
    }

    /**
     * Each view is looked up on first access and then cached for the lifetime of the holder.
     */
    private val textContentWrapper: LinearLayout by lazy {
        itemView.findViewById(R.id.payment_checkout_list_item_text_content_wrapper)
    }

    private val itemTitle: IdsText by lazy { itemView.findViewById(R.id.payment_checkout_list_item_title) }
    private val itemSingleDescription: IdsText by lazy { itemView.findViewById(R.id.payment_checkout_list_item_single_description) }
    private val itemEndAlignedIcon: IdsIcon by lazy { itemView.findViewById(R.id.payment_checkout_list_item_end_aligned_icon) }
    private val itemDivider: IdsDivider by lazy { itemView.findViewById(R.id.checkout_list_item_divider) }

    fun bind(model: PaymentCheckoutPlainListItemModel) {
        bindModel(model)
    }

    /**
     * Public so callers can show an icon outside bind; the id is resolved to a drawable through
     * the item context.
     */
    fun showIcon(idsIcon: Int) {
        itemEndAlignedIcon.apply {
            visibility = View.VISIBLE
            setIcon(itemView.context.resolveIcon(idsIcon))
        }
    }

    private fun bindModel(model: PaymentCheckoutPlainListItemModel) {
        itemTitle.text = model.title.toDisplayString(itemView.context)
        bindDescriptions(model.description)
        bindIcon(model)
        itemDivider.visibility = if (model.shouldDisplayDivider) View.VISIBLE else View.GONE
        bindBackground(model)
        bindClick(model)
        setUpAccessibility(model)
    }

    private fun setUpAccessibility(model: PaymentCheckoutPlainListItemModel) {
        // Without an explicit description, one is built from the title and descriptions
        itemView.contentDescription = model.contentDescription.ifBlank {
            val isClickable = model is PaymentCheckoutClickableListItem

            val descriptions = model.description.joinToString(", ") { description ->
                description.toDisplayString(itemView.context)
            }

            buildString {
                append(model.title.toDisplayString(itemView.context) + ", ")
                append(descriptions)
                if (isClickable) itemView.setUpClickableAccessibility()
            }
        }
    }

    private fun bindBackground(model: PaymentCheckoutPlainListItemModel) {
        itemView.background = when (model) {
            is PaymentCheckoutClickableListItem -> AppCompatResources.getDrawable(
                itemView.context,
                R.drawable.payment_checkout_list_item_clickable_background_selector
            )
            else -> AppCompatResources.getDrawable(
                itemView.context,
                R.drawable.payment_checkout_list_item_simple_background_selector
            )
        }

    }

    private fun bindIcon(model: PaymentCheckoutPlainListItemModel) {
        if (model is PaymentCheckoutClickableListItem) {
            // Hides the icon when a clickable model has no icon, so a recycled row does not keep a
            // previous icon.
            model.iconResource?.let { showIcon(it) } ?: run { itemEndAlignedIcon.visibility = View.GONE }
        } else {
            itemEndAlignedIcon.visibility = View.GONE
        }
    }

    private fun bindClick(model: PaymentCheckoutPlainListItemModel) {
        if (model is PaymentCheckoutClickableListItem) {
            itemView.setOnClickListener { view -> handleClick(model, view) }
        } else {
            // Clears a listener left by an earlier bind of this recycled view.
            itemView.setOnClickListener(null)
        }
    }

    private fun handleClick(model: PaymentCheckoutPlainListItemModel, view: View) {
        (model as PaymentCheckoutClickableListItem).clickListener?.invoke(model)
    }

    private fun bindDescriptions(descriptionsList: List<RawOrResourceString>) {
        // With one description the fixed view is used, and the created views are still cleared
        // because an earlier bind may have added some.
        if (descriptionsList.size == 1) {
            itemSingleDescription.apply {
                visibility = View.VISIBLE
                text = descriptionsList.first().toDisplayString(itemView.context)
            }
            clearDescriptions()
        } else {
            itemSingleDescription.visibility = View.GONE
            clearDescriptions()
            descriptionsList.forEachIndexed { index, description ->
                val descriptionText = createDescriptionText(description.toDisplayString(itemView.context))
                // Inserting at index + 1 keeps the views in list order after the wrapper's first
                // child; for two descriptions they land at positions 1 and 2.
                textContentWrapper.addView(descriptionText, index + 1)
            }
        }
    }

    private fun clearDescriptions() {
        // The children are copied to a list first, so removing views does not disturb the
        // iteration; only the title and fixed description views are kept.
        textContentWrapper.children.toList().forEach { view ->
            if (view.id != R.id.payment_checkout_list_item_title &&
                view.id != R.id.payment_checkout_list_item_single_description
            ) {
                textContentWrapper.removeView(view)
            }
        }
    }

    private fun createDescriptionText(description: String): IdsText {
        return IdsText(itemView.context).apply {
            // A generated id never matches the two kept ids, so clearDescriptions always removes
            // these views.
            id = View.generateViewId()
            text = description
            maxLines = 3
            ellipsize = TextUtils.TruncateAt.END
            visibility = View.VISIBLE
            // Hidden from accessibility because the row's content description already reads every
            // description.
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            setIdsStyle(R.style.Ids_Text_Label_Default_Neutral_Base_Small_Regular)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
