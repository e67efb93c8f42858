/*
 * Declares an empty RecyclerView view holder that stores a context and binds nothing.
 */
package br.com.daldadex.iti.feature.customviews.nextInstallments

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class NextInstallmentsShimmerViewHolder(
    private val context: Context,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

}
