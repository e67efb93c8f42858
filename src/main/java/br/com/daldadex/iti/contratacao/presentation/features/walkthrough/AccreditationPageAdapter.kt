/*
 * Shows walkthrough pages in a RecyclerView, inflating one layout per page and numbering each step
 * from its adapter position. onCreateViewHolder and onBindViewHolder delegate to the public
 * createPageViewHolder and bindPage. bindPage passes the page at a position together with that
 * same position to the holder.
 */
package br.com.daldadex.iti.contratacao.presentation.features.walkthrough

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.presentation.model.AccreditationPage
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatViewString

class AccreditationPageAdapter(private val pages: List<AccreditationPage>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class PageViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        private val image = view.findViewById<AppCompatImageView>(R.id.iv_accreditation_walk_through)
        private val step = view.findViewById<AppCompatTextView>(R.id.tv_accreditation_walk_through_step)
        private val info = view.findViewById<AppCompatTextView>(R.id.tv_accreditation_walk_through_info)

        fun bind(page: AccreditationPage, position: Int) {
            page.run {
                // Inside page.run a bare image resolves to the page's image resource id, so the
                // holder's view must be named through this@PageViewHolder.
                this@PageViewHolder.image.setImageResource(this.image)
                // Positions are zero-based, so position 0 shows step 1.
                step.text = (position + 1).toString()
                step.contentDescription = step.formatViewString(R.string.accreditation_step_accessibility, position + 1)
                info.text = this.information
            }
        }
    }

    override fun getItemCount(): Int = pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        createPageViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        bindPage(holder as PageViewHolder, position)

    fun createPageViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder =
        LayoutInflater.from(parent.context)
            .inflate(R.layout.view_accreditation_walk_through, parent, false)
            .run { PageViewHolder(this) }

    fun bindPage(holder: PageViewHolder, position: Int) =
        holder.bind(pages[position], position)
}
