/*
 * Shows a fixed list of walkthrough pages in a RecyclerView, one item per PageView. Each item
 * inflates the same layout, and its holder looks up the image and four text views once at
 * creation. Binding then copies the page's fields into those views and marks the title as an
 * accessibility heading.
 */
package com.daldadex.iti.features.digitalwithdrawal.presentation.walkthrough

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.features.digitalwithdrawal.R

internal class WalkthroughPageAdapter(
    private val pages: List<PageView>
) : RecyclerView.Adapter<WalkthroughPageAdapter.PageViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PageViewHolder {
        val layout = R.layout.view_withdrawal_walkthrough
        // Passing false leaves attaching the view to the RecyclerView, which adds it itself.
        val view = LayoutInflater.from(parent.context).inflate(
            layout, parent, false
        )
        return PageViewHolder(view)
    }

    override fun getItemCount() = pages.size

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        // Position comes from the range set by getItemCount, so it stays within the indices of
        // pages.
        holder.bind(pages[position])
    }

    internal inner class PageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val rootView: View = view

        private val image = view.findViewById<ImageView>(R.id.ivHowWithdraw)
        private val title = view.findViewById<TextView>(R.id.tvTitleStep)
        private val description = view.findViewById<TextView>(R.id.tvDescriptionStep)
        private val waitIcon = view.findViewById<TextView>(R.id.iconWait)
        private val info = view.findViewById<TextView>(R.id.tvInfoStep)

        fun bind(page: PageView) {
            image.setImageResource(page.image)
            title.text = page.title
            // Re-applied on every bind, whichever page the holder now shows.
            title.setAccessibilityHeading()
            description.text = page.subTitle
            waitIcon.text = page.iconTip
            info.text = page.tipSuggestion
        }
    }
}
