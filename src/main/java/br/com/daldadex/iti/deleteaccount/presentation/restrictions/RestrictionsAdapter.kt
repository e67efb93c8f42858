/*
 * A RecyclerView adapter over a list fixed at construction; nothing replaces that list, so new
 * data needs a new adapter. Holders are plain view wrappers, and all per-feature state is applied
 * in onBindViewHolder.
 */
package br.com.daldadex.iti.deleteaccount.presentation.restrictions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.deleteaccount.R
import br.com.daldadex.iti.deleteaccount.domain.models.FeatureBO

/**
 * One card a feature: its title and description; the indicator and the arrow show only while the
 * feature still blocks the cancellation, and only then does a tap reach onClick.
 */
internal class RestrictionsAdapter(
    private val restrictions: List<FeatureBO>,
    private val onClick: (FeatureBO) -> Unit
) : RecyclerView.Adapter<RestrictionsAdapter.RestrictionHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RestrictionHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.da_item_delete_account_restriction, parent, false)
    )

    override fun onBindViewHolder(holder: RestrictionHolder, position: Int) {
        val feature = restrictions[position]
        // INVISIBLE rather than GONE keeps the space of the indicator and arrow, so cards with and
        // without a restriction lay out alike.
        val visibility = if (feature.hasRestriction) View.VISIBLE else View.INVISIBLE
        RestrictionHolderTitle(holder)().text = feature.title
        RestrictionHolderDescription(holder)().text = feature.description
        RestrictionHolderIndicator(holder)().visibility = visibility
        RestrictionHolderIcon(holder)().isEnabled = feature.hasRestriction
        RestrictionHolderRightArrow(holder)().visibility = visibility
        // The listener is set on every bind, replacing the one a recycled holder had, and it
        // checks hasRestriction of the feature at this position.
        RestrictionHolderCardView(holder)().setOnClickListener {
            if (feature.hasRestriction) onClick(feature)
        }
    }

    override fun getItemCount(): Int = restrictions.size

    class RestrictionHolder(val containerView: View) : RecyclerView.ViewHolder(containerView)
}
