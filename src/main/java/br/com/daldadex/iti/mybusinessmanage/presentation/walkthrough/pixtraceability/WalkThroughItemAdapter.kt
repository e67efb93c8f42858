/*
 * Shows a fixed list of benefit entries in a RecyclerView, one inflated row per entry. Each bind
 * reads an entry's icon and title integers, and the holder turns them into text with
 * getTextFromRes on its root view. The formatted title is used both as the visible text and as the
 * content description.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.walkthrough.pixtraceability

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.data.model.BenefitsItemVO
import br.com.daldadex.iti.mybusinessmanage.domain.extensions.formatText
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getTextFromRes
import com.elrerix.ititextviewicon.ItiTextViewIcon

class WalkThroughItemAdapter(private val benefits: List<BenefitsItemVO>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    //region Overrides
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast throws ClassCastException if a holder of another type arrives; it holds because
        // onCreateViewHolder only creates ItemViewHolder.
        holder as ItemViewHolder
        bindItemViewHolder(holder, position)
    }

    /**
     * Counts the benefits given at construction.
     */
    override fun getItemCount() = benefits.size
    //endregion

    //region Methods
    fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while
        // still applying the parent's layout params.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.my_business_manage_view_benefits_item, parent, false)
        return ItemViewHolder(itemView)
    }

    fun bindItemViewHolder(holder: ItemViewHolder, position: Int) {
        // The RecyclerView passes a position below getItemCount, so the index stays within
        // benefits.
        val vo = benefits[position]
        val icon = vo.getIcon()
        val title = vo.getTitle()
        with(holder) {
            bindIcon(icon)
            bindTitle(title)
            bindContentDescription(title)
        }
    }
    //endregion

    //region ViewHolder
    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        //region Variables
        private val rootView = view
        /**
         * Both lookups are nullable, so if the layout lacks either id, the matching bind does
         * nothing instead of crashing.
         */
        private val icon: ItiTextViewIcon? = view.findViewById(R.id.icErrorIcon)
        private val title: AppCompatTextView? = view.findViewById(R.id.tvTitle)
        //endregion

        //region Binds
        fun bindIcon(position: Int) {
            icon?.setText(rootView.getTextFromRes(position))
        }

        fun bindContentDescription(position:Int) {
            title?.contentDescription = rootView.getTextFromRes(position).formatText()
        }

        fun bindTitle(position: Int) {
            title?.text = rootView.getTextFromRes(position).formatText()
        }

        //endregion

    }
    //endregion

}
