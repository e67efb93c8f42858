/*
 * Shows the onboarding pages in a RecyclerView: each item is inflated from
 * item_reinsertion_onboarding, and its holder fills it from the PageView at that position.
 */
package br.com.daldadex.iti.reinsertion.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.reinsertion.R

/** The pages of the first-access onboarding, one image, title and description each. */
class ReinsertionAdapter(private val pages: List<PageView>) : RecyclerView.Adapter<ReinsertionAdapter.PageViewHolder>() {

    /**
     * attachToRoot is false because the RecyclerView adds the item view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder =
        PageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_reinsertion_onboarding, parent, false))

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) = holder.bind(pages[position])

    /**
     * The page list is fixed at construction and nothing here changes it, so the count stays the
     * same for the adapter's lifetime.
     */
    override fun getItemCount(): Int = pages.size

    /**
     * Looks up its three views once, when created, so rebinding a recycled holder on scroll only
     * sets new values.
     */
    class PageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image: ImageView = view.findViewById(R.id.image_view_item_onboarding)
        private val title: TextView = view.findViewById(R.id.text_view_item_onboarding_title)
        private val description: TextView = view.findViewById(R.id.text_view_item_onboarding_description)

        fun bind(page: PageView) {
            image.setImageResource(page.image)
            title.text = page.title
            description.text = page.description
        }
    }
}
