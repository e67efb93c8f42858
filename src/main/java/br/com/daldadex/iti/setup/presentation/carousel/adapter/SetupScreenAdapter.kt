/*
 * Gives the carousel pager a fixed number of identical pages, inflated from one layout, with no
 * binding per position.
 */
package br.com.daldadex.iti.setup.presentation.carousel.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.setup.R

/** The carousel's three pages; the activity draws their images and title over the pager. */
class SetupScreenAdapter : RecyclerView.Adapter<SetupScreenAdapter.PageHolder>() {

    /**
     * Inflated with attachToRoot false because RecyclerView attaches the view itself.
     */
    class PageHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.setup_screen_page_texts, parent, false)
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PageHolder(parent)

    /**
     * Nothing to bind, since the pages hold no data that depends on position.
     */
    override fun onBindViewHolder(holder: PageHolder, position: Int) = Unit

    /**
     * Always returns PAGES, so the pager shows exactly three pages.
     */
    override fun getItemCount(): Int = PAGES

    companion object {
        const val PAGES = 3
    }
}
