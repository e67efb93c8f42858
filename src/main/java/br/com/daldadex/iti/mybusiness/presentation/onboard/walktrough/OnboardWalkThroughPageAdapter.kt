/*
 * Binds a list of WalkThroughPage values to RecyclerView pages, one item per list entry; only the
 * title, description colour and image of each page are used here.
 */
package br.com.daldadex.iti.mybusiness.presentation.onboard.walktrough

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusiness.R

/** The on-boarding pages: each shows its image and its title in its description colour. */
class OnboardWalkThroughPageAdapter(
    private val pages: List<WalkThroughPage>
) : RecyclerView.Adapter<OnboardWalkThroughPageAdapter.PageViewHolder>() {

    /**
     * Looks its two views up once, when created, so binding does not search the layout again.
     */
    class PageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_onboard_walk_through_title)
        val image: ImageView = view.findViewById(R.id.iv_onboard_walk_through_image)
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the item itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PageViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.my_business_item_on_board_walk_through_page, parent, false)
    )

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val page = pages[position]
        holder.title.setText(page.title)
        // descriptionColor is a colour resource id, so it is resolved to a colour value through
        // the item's context before setTextColor.
        holder.title.setTextColor(ContextCompat.getColor(holder.itemView.context, page.descriptionColor))
        holder.image.setImageResource(page.image)
    }

    /**
     * The adapter never changes the list, so the count stays what it was at construction.
     */
    override fun getItemCount() = pages.size
}
