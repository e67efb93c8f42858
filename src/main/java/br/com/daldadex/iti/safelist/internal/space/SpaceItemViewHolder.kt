/*
 * Plain holder wrapping the Space created by SpaceItemAdapter, with no behaviour of its own.
 */
package br.com.daldadex.iti.safelist.internal.space

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class SpaceItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
