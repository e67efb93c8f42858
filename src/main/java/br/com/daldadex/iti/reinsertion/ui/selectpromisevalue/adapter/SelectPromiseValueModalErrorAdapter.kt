/*
 * Shows the rows of an error modal in a RecyclerView, each row carrying an icon, title,
 * description and divider taken from a SelectPromiseValueModalErrorVO. The adapter keeps the rows
 * in modalLines, which addLines fills, and hands every position to ModalViewHolder.
 * ModalViewHolder's bind fills the content first, then adds an optional dial action, then sets the
 * accessibility description. Rows flagged isActionDial become clickable and open the phone dialer
 * with a URI built from the row's displayed title.
 */
package br.com.daldadex.iti.reinsertion.ui.selectpromisevalue.adapter

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.reinsertion.domain.model.vo.selectpromisevalue.SelectPromiseValueModalErrorVO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setButtonAccessibility

import com.daldadex.ids.components.IdsDivider
import com.daldadex.ids.components.IdsIcon
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.extension.getColorFromAttr

class SelectPromiseValueModalErrorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list for getItemCount and binding; adapter positions index straight into it, so its
     * order is the order the rows appear on screen.
     */
    private val modalLines: MutableList<SelectPromiseValueModalErrorVO> = mutableListOf()

    /**
     * Every view type, including the 0 returned by the default getItemViewType, falls to the else
     * branch, so each row is inflated from the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            else -> createModalViewHolder(parent, viewType)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a ModalViewHolder.
        bindModalViewHolder(holder as ModalViewHolder, position)
    }

    /**
     * Appends after any rows already present and keeps duplicates; this method calls no notify
     * method itself.
     */
    fun addLines(newLines: List<SelectPromiseValueModalErrorVO>) {
        modalLines.addAll(newLines)
    }

    fun createModalViewHolder(parent: ViewGroup, viewType: Int) =
        ModalViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_error_modal_contact_line, parent, false))

    fun bindModalViewHolder(holder: ModalViewHolder, position: Int) {
        val breathingLineVO = modalLines[position]
        holder.bind(breathingLineVO)
    }

    override fun getItemCount(): Int = modalLines.size

    inner class ModalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val labelIdsText by lazy { itemView.findViewById<IdsText>(R.id.item_error_modal_contact_line_title) }
        private val descriptionIdsText by lazy { itemView.findViewById<IdsText>(R.id.item_error_modal_contact_line_description) }
        private val infoIdsIcon by lazy { itemView.findViewById<IdsIcon>(R.id.item_error_modal_contact_line_icon) }
        private val dividerIdsDivider by lazy { itemView.findViewById<IdsDivider>(R.id.item_error_modal_contact_line_divider) }
        private val containerLinearLayout by lazy { itemView.findViewById<LinearLayout>(R.id.item_error_modal_contact_line_container) }

        fun bind(lineVO: SelectPromiseValueModalErrorVO) {
            /* Content */
            bindContent(lineVO)

            /* Contact Link */
            bindContactLink(lineVO)

            /* Content Description */
            bindContentDescription(lineVO)
        }

        private fun bindContent(lineVO: SelectPromiseValueModalErrorVO) {
            bindInfoIcon(lineVO)
            updateVisibility()
            labelIdsText.text = lineVO.title
            descriptionIdsText.text = lineVO.description
        }

        private fun bindContactLink(lineVO: SelectPromiseValueModalErrorVO) {
            if(lineVO.isActionDial) {
                containerLinearLayout.setButtonAccessibility()
                setContactClickListener()
            }
        }

        private fun bindContentDescription(lineVO: SelectPromiseValueModalErrorVO) {
            containerLinearLayout.contentDescription = lineVO.contentDescription
        }

        private fun setContactClickListener() {
            containerLinearLayout.setOnClickListener { dialContact() }
        }

        private fun dialContact() {
            val intent = Intent(Intent.ACTION_DIAL)
            // The number is read from the title text as shown when the row is clicked and inserted
            // into a formatted string resource, so a dial row's title must hold a dialable value.
            intent.data = Uri.parse(itemView.context.getString(R.string.view_select_promise_value_error_modal_contact_redirect, labelIdsText.text))
            ContextCompat.startActivity(itemView.context, intent, null)
        }

        private fun bindInfoIcon(lineVO: SelectPromiseValueModalErrorVO) {
            val icon = lineVO.icon
            val color = infoIdsIcon.context.getColorFromAttr(R.attr.ids_color_action_primary_variant)
            // A null icon is passed on as an empty string rather than leaving the previous icon in
            // place.
            infoIdsIcon.setIcon(icon.orEmpty())
            infoIdsIcon.setIconColor(color)
        }

        private fun updateVisibility() {
            dividerIdsDivider.visibility = getDividerVisibility()
            descriptionIdsText.visibility = View.VISIBLE
        }

        /**
         * INVISIBLE hides the last row's divider but keeps its space; with three rows, positions 0
         * and 1 show the divider and position 2 hides it.
         */
        private fun getDividerVisibility() =
            if (isLastItem()) View.INVISIBLE else View.VISIBLE


        /**
         * itemCount here is the enclosing adapter's row count, which this holder can reach because
         * ModalViewHolder is an inner class.
         */
        private fun isLastItem(): Boolean =
            absoluteAdapterPosition == itemCount - 1
    }
}
