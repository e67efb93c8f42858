/*
 * Binds each PageView in the given list to one inflated page layout, one item per page, so the
 * item count is the list's size.
 */
package br.com.daldadex.iti.addmoney.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.addmoney.R

/** The walkthrough's pages: an image, a step title and its text each. */
class AddMoneyInfoAdapter(private val pages: List<PageView>) :
    RecyclerView.Adapter<AddMoneyInfoAdapter.PageViewHolder>() {

    /**
     * Inflates without attaching to the parent (false), because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PageViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_add_money_info_page, parent, false)
    )

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) = holder.bind(pages[position])

    override fun getItemCount(): Int = pages.size

    class PageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The three views are looked up once per holder and reused on every bind, so a recycled
         * page only gets a new image and new texts.
         */
        private val image = view.findViewById<ImageView>(R.id.addmoney_ivStep)
        private val title = view.findViewById<TextView>(R.id.addmoney_tvTitleStep)
        private val subtitle = view.findViewById<TextView>(R.id.addmoney_tvSubtitleStep)

        fun bind(page: PageView) {
            image.setImageResource(page.image)
            title.text = page.title
            subtitle.text = page.subtitle
        }
    }
}
