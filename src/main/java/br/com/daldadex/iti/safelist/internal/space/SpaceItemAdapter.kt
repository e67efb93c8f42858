/*
 * Single-item adapter whose one row is a blank Space, marginHeight dp tall, converted to pixels.
 */
package br.com.daldadex.iti.safelist.internal.space

import android.view.ViewGroup
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.ids.components.extension.dpToPixels

internal class SpaceItemAdapter(
    private val marginHeight: Int
) : RecyclerView.Adapter<SpaceItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpaceItemViewHolder {
        val space = Space(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                context.dpToPixels(marginHeight).toInt()
            )
        }
        return SpaceItemViewHolder(space)
    }

    /**
     * Nothing to bind; the Space has no content.
     */
    override fun onBindViewHolder(holder: SpaceItemViewHolder, position: Int) {
    }

    override fun getItemCount(): Int = 1
}
