/*
 * Supplies a RecyclerView with three pages, each a PageViewHolder over the same inflated
 * welcome-screen text layout, whatever the view type.
 */
package br.com.daldadex.iti.financiallife.ui.welcomescreen.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.financiallife.R

class WelcomeScreenAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    inner class PageViewHolder(private val pageView: View) : RecyclerView.ViewHolder(pageView){
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        onCreatePageViewHolder(parent, viewType)

    fun onCreatePageViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder = PageViewHolder (
        LayoutInflater.from(parent.context)
            .inflate(R.layout.fl_welcome_screen_page_texts, parent, false)
    )
    /**
     * The page count is fixed at three and does not depend on any data.
     */
    override fun getItemCount(): Int = 3
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates PageViewHolder instances.
        onBindPageViewHolder(holder as PageViewHolder, position)
    }

    fun onBindPageViewHolder(holder: PageViewHolder, position: Int) {

    }

}
