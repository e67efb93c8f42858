/*
 * Turns each DetailUseTermsPageView into one pager page, inflating one shared slide layout for
 * every position so pages differ only in their text. The pager reads itemCount, makes holders in
 * onCreateViewHolder and fills them through bind in onBindViewHolder.
 */
package com.daldadex.iti.features.onboarding.useterms

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.sdk.android.auth_ui_tokpag.util.setAsHeadingForAccessibility
import com.daldadex.iti.features.onboarding.R

class DetailUseTermsAdapter(private val detailUseTermsPages: List<DetailUseTermsPageView>) :
    RecyclerView.Adapter<DetailUseTermsAdapter.ViewHolder>() {
    /**
     * Looks up the three text views once when the holder is created, so rebinding a recycled page
     * only sets text.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val rootView: View = view
        private val titleView = view.findViewById<TextView>(R.id.tvDetailUseTermsTitle1)
        private val subtitleView = rootView.findViewById<TextView>(R.id.tvDetailUseTermsSubtitle1)
        /**
         * The icon is a TextView, so iconText is drawn as text rather than as an image.
         */
        private val iconView = rootView.findViewById<TextView>(R.id.imgDetailUseTerms)

        fun bind(pageView: DetailUseTermsPageView) {
            titleView.text = pageView.title
            // Marks the title as an accessibility heading; the activity moves focus to this same
            // view after each swipe.
            titleView.setAsHeadingForAccessibility()
            subtitleView.text = pageView.description
            iconView.text = pageView.iconText
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.view_detail_use_terms_slide_1,
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(detailUseTermsPages[position])
    }

    override fun getItemCount() = detailUseTermsPages.size
}
