/*
 * Shows the goal stickers in a RecyclerView and keeps a single highlighted item, tracked by
 * position. A tap highlights the item and hands its view, position and sticker to onStickerClick.
 * setSelectedSticker highlights a sticker from outside by matching imageId.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.create.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.domain.entity.StickerEntity
import br.com.daldadex.iti.mygoals.presentation.extensions.setStickerImage

/**
 * The stickers a goal can take, one image each; the chosen one stays highlighted.
 */
class MyGoalsStickerAdapter(
    private val stickers: List<StickerEntity>,
    private val onStickerClick: (View, Int, StickerEntity) -> Unit
) : RecyclerView.Adapter<MyGoalsStickerAdapter.StickerViewHolder>() {

    /**
     * NO_POSITION means nothing is highlighted at the start.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StickerViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.mygoals_sticker_item, parent, false)
    )

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        val sticker = stickers[position]
        holder.image.setStickerImage(sticker.drawableRes)
        holder.image.contentDescription = holder.itemView.context.getString(sticker.contentDescriptionResId)
        // Set on every bind because holders are recycled: a holder that showed the old selection
        // has to be cleared.
        holder.itemView.isSelected = position == selectedPosition
        holder.itemView.setOnClickListener {
            select(holder.bindingAdapterPosition)
            onStickerClick(it, position, sticker)
        }
    }

    override fun getItemCount() = stickers.size

    fun setSelectedSticker(sticker: StickerEntity) {
        // indexOfFirst gives -1 when no imageId matches, which equals NO_POSITION, so an unknown
        // sticker clears the highlight.
        select(stickers.indexOfFirst { it.imageId == sticker.imageId })
    }

    private fun select(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        // Only the old and new items rebind: moving from 2 to 5 notifies item 2, now unselected,
        // and item 5, now selected.
        if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
        if (position != RecyclerView.NO_POSITION) notifyItemChanged(position)
    }

    class StickerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: AppCompatImageView = view.findViewById(R.id.mygoals_sticker_item_image)
    }
}
