/*
 * Shows benefits as single-TextView rows. Binding a row sets the benefit's name and a click that
 * starts BenefitDetailActivity with that Benefit under EXTRA_BENEFIT. The list is fixed when the
 * adapter is built.
 */
package br.com.daldadex.it.features.benefit

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.it.R
import br.com.daldadex.it.features.benefit.detail.BenefitDetailActivity
import br.com.daldadex.it.model.domain.benefit.Benefit

/** A region's benefits: each row shows the benefit's name and opens its detail. */
class BenefitsAdapter(
    private val activity: BenefitsActivity,
    private val transitionMapper: BenefitsTransitionMapper,
    private val benefits: List<Benefit>
) : RecyclerView.Adapter<BenefitsAdapter.BenefitViewHolder>() {

    override fun getItemCount() = benefits.size

    /**
     * The row layout's root must itself be a TextView, or the cast throws ClassCastException.
     * Inflating against the parent with attachToRoot false gives the row the RecyclerView's layout
     * params without adding it twice.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BenefitViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_benefit, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        val benefit = benefits[position]
        holder.name.text = benefit.name
        // The listener is replaced on each bind, so a recycled row opens the benefit it now shows,
        // not the one it showed before.
        holder.name.setOnClickListener {
            activity.startActivity(
                Intent(activity, BenefitDetailActivity::class.java).putExtra(BenefitDetailActivity.EXTRA_BENEFIT, benefit)
            )
        }
    }

    class BenefitViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)
}
