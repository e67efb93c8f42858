/*
 * Shows a list of brand flag images in a RecyclerView, one accreditation card view per item.
 * Callers hand new lists to the public differ. Its AsyncListDiffer works out the changes with
 * differCallBack and then updates this adapter. Item count and binding both read
 * differ.currentList, so the list must reach the adapter through differ.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.iticardnetwork

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.presentation.model.ImageFlagViewData

class CreditCardAdapter : RecyclerView.Adapter<CreditCardAdapter.ViewHolder>() {

    private val differCallBack = object : DiffUtil.ItemCallback<ImageFlagViewData>() {
        // Items match by image name. Two entries of the same brand count as one item, and entries
        // without an image all match each other, because null == null.
        override fun areItemsTheSame(
            oldItem: ImageFlagViewData,
            newItem: ImageFlagViewData,
        ): Boolean =
            oldItem.getImage()?.name == newItem.getImage()?.name

        // Relies on ImageFlagViewData equality; a matched item that is no longer equal gets
        // rebound.
        override fun areContentsTheSame(
            oldItem: ImageFlagViewData,
            newItem: ImageFlagViewData,
        ): Boolean = oldItem == newItem
    }

    /**
     * Declared after differCallBack because property initializers run in order; above it the
     * callback would still be null.
     */
    val differ = AsyncListDiffer(this, differCallBack)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_accreditation_credit_card,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val container = differ.currentList[position]
        holder.bind(container)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(container: ImageFlagViewData) {
            val card = itemView.findViewById<AccreditationCardThemeView>(R.id.itiCreditCard)
            // Visibility is set in both branches because a recycled holder keeps the last item's
            // state. A missing image hides the card with GONE, so it takes no space.
            container.getImage()?.let { image ->
                card.visibility = View.VISIBLE
                card.setBrand(image)
                card.contentDescription = container.getLabel()
            } ?: run { card.visibility = View.GONE }
        }
    }
}
