/*
 * Shows a fixed list of social-name pages as RecyclerView cards. onCreateViewHolder inflates one
 * card per holder, and onBindViewHolder passes the page at each position to ViewHolder.bind. bind
 * fills the title, the description with an optional highlight and the complement, and shows or
 * hides the phone block. The adapter only reads the list by index, so the item count is its size.
 */
package br.com.daldadex.iti.feature.ui.socialname

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.ui.util.highlightSubstring
import br.com.daldadex.iti.onboarding.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible

class SocialNamePageAdapter(
    private val socialNamePages: List<SocialNamePageView>
) : RecyclerView.Adapter<SocialNamePageAdapter.ViewHolder>() {

    inner class ViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

        /**
         * Each view is looked up on first use and then kept for this holder, so a recycled holder
         * does not search again.
         */
        private val titleView: TextView by lazy { itemView.findViewById(R.id.tv_social_name_title) }
        private val sameDescriptionView: TextView by lazy { itemView.findViewById(R.id.tv_social_same_description) }
        private val complementView: TextView by lazy { itemView.findViewById(R.id.tv_social_name_complement) }
        private val phonesLayout: ConstraintLayout by lazy { itemView.findViewById(R.id.fl_social_name_phones) }

        /**
         * Every view is set on each bind, so a recycled holder keeps nothing from the page it
         * showed before.
         */
        fun bind(socialNamePage: SocialNamePageView) {
            titleView.text = socialNamePage.title
            titleView.applyAccessibility()

            // apply returns the non-null highlight, so the run branch runs only when
            // descriptionHighlight is null.
            socialNamePage.descriptionHighlight?.apply {
                sameDescriptionView.text = socialNamePage.description.highlightSubstring(this)
            } ?: run {
                sameDescriptionView.text = socialNamePage.description
            }

            complementView.text = socialNamePage.complement
            complementView.setVisible(socialNamePage.complement.isNotEmpty())

            phonesLayout.setVisible(socialNamePage.isShowPhoneList)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the card itself.
        LayoutInflater.from(parent.context).inflate(R.layout.ob_card_view_social_name, parent, false)
            .also {
                return ViewHolder(it)
            }
    }

    override fun getItemCount(): Int = socialNamePages.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(socialNamePages[position])
}
