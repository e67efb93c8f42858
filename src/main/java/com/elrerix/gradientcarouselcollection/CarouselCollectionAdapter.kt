/*
 * Feeds a list of card data into a RecyclerView. onCreateViewHolder builds one ItiGradientCard per
 * holder from the parent's context. onBindViewHolder then fills that card from the item at its
 * position, together with the background color id shared by the whole adapter.
 */
package com.elrerix.gradientcarouselcollection

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrerix.itigradientcard.ItiGradientCard

class CarouselCollectionAdapter(
    private val dataSet: List<GradientCardItemData>,
    private val backgroundCardColorResId: Int
) : RecyclerView.Adapter<CarouselCollectionAdapter.CarouselCollectionViewHolder>() {


    /**
     * Holders are reused, so bind re-applies every item field to the card each time.
     */
    class CarouselCollectionViewHolder(private val card: ItiGradientCard) :
        RecyclerView.ViewHolder(card) {
        fun bind(item: GradientCardItemData, cardBackgroundColor: Int) {
            card.apply {
                setCardBackground(cardBackgroundColor)
                initView(
                    item.icon,
                    item.title,
                    item.loading,
                    item.tagAssetId,
                    item.accessibilityLabel,
                    item.action
                )
            }


        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CarouselCollectionViewHolder {
        val card = ItiGradientCard(parent.context)
        return CarouselCollectionViewHolder(card)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: CarouselCollectionViewHolder, position: Int) {
        // position is below getItemCount, which is dataSet.size, so this index stays in range.
        val item = dataSet[position]
        holder.bind(item, backgroundCardColorResId)
    }
}
