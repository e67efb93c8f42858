/*
 * Shows agreement summary lines as RecyclerView rows, each with a left title, a right description,
 * a divider and an optional info icon. Lines are added through addLines. createSectionViewHolder
 * builds each row, and bindSectionViewHolder fills it from the line at its position. Each bind
 * resets visibility, icon, texts, styles, click listener and accessibility text, because a
 * recycled holder still carries the previous line's state. Tapping the info icon runs the line's
 * open callback and then opens a dialog with the modal's title and description.
 */
package br.com.daldadex.iti.reinsertion.ui.agreementsummary.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.reinsertion.domain.model.vo.agreementsummary.AgreementLineVO
import br.com.daldadex.iti.reinsertion.domain.model.vo.agreementsummary.AgreementModalInfoVO
import br.com.daldadex.iti.reinsertion.util.extensions.showInfoDialog
import com.google.android.material.color.MaterialColors
import com.daldadex.ids.components.IdsDivider
import com.daldadex.ids.components.IdsIcon
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.extension.getColorFromAttr
import com.daldadex.ids.components.extension.getStringFromAttr
import com.elrerix.core.extensions.resetAccessibility
import com.elrerix.core.extensions.setTextStyle

class AgreementSummarySectionAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val sectionLines = arrayListOf<AgreementLineVO>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        createSectionViewHolder(parent, viewType)

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because createSectionViewHolder is the only factory and returns a
        // SectionViewHolder for every viewType.
        bindSectionViewHolder(holder as SectionViewHolder, position)
    }

    override fun getItemCount(): Int = sectionLines.size

    fun addLines(newLines: List<AgreementLineVO>) {
        // Appends after the existing lines, so repeated calls build up the list, duplicates
        // included.
        sectionLines.addAll(newLines)
    }

    fun createSectionViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SectionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_agreement_summary_section_line, parent, false)
        return SectionViewHolder(view)
    }

    fun bindSectionViewHolder(holder: SectionViewHolder, position: Int) {
        holder.bind(sectionLines[position])
    }

    /**
     * Inner so that isLastItem can read the adapter's itemCount.
     */
    inner class SectionViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        private val leftTitleIdsText by lazy {
            itemView.findViewById<IdsText>(R.id.ids_text_agreement_summary_left_label)
        }
        private val rightContainerLinearLayout by lazy {
            itemView.findViewById<LinearLayout>(R.id.linear_layout_agreement_summary_right_container)
        }
        private val rightTitleIdsText by lazy {
            itemView.findViewById<IdsText>(R.id.ids_text_agreement_summary_right_label)
        }
        private val dividerIdsDivider by lazy {
            itemView.findViewById<IdsDivider>(R.id.ids_divider_agreement_summary_line)
        }
        private val infoContainerFrameLayout by lazy {
            itemView.findViewById<FrameLayout>(R.id.frame_layout_agreement_summary_section_info)
        }
        private val infoIdsIcon by lazy {
            itemView.findViewById<IdsIcon>(R.id.ids_icon_agreement_summary_section_info_icon)
        }

        /**
         * Compares against the current list size: with three lines, the row at position 2 is last,
         * so its divider becomes invisible.
         */
        private val isLastItem: Boolean
            get() = absoluteAdapterPosition == itemCount - 1

        // The last line keeps its space but shows no divider
        private val dividerVisibility: Int
            get() = if (isLastItem) View.INVISIBLE else View.VISIBLE

        fun bind(line: AgreementLineVO) {
            populate(line)
        }

        private fun populate(vo: AgreementLineVO) {
            setupInfoIcon()
            // Runs before the texts are set, so every visibility is reset from whatever line this
            // holder showed earlier.
            updateVisibility(vo)
            leftTitleIdsText.text = vo.title
            rightTitleIdsText.text = vo.description
            applyTextStyles(vo)
            setupClickListener(vo)
            setupInfoDescription(vo)
        }

        private fun applyTextStyles(vo: AgreementLineVO) {
            // A null style or color is skipped, leaving whatever the view already has.
            vo.leftTextStyle?.let { setTextStyle(leftTitleIdsText, it) }
            vo.rightTextStyle?.let { setTextStyle(rightTitleIdsText, it) }
            // The color values are theme attribute ids, which MaterialColors resolves against the
            // view's theme.
            vo.leftTextColor?.let { leftTitleIdsText.setTextColor(MaterialColors.getColor(leftTitleIdsText, it)) }
            vo.rightTextColor?.let {
                rightTitleIdsText.setTextColor(
                    MaterialColors.getColor(
                        rightTitleIdsText,
                        it
                    )
                )
            }
        }

        private fun setupInfoIcon() {
            infoIdsIcon.apply {
                // The icon name comes from a theme attribute, and a missing value becomes an empty
                // string.
                setIcon(
                    getStringFromAttr(
                        context,
                        R.attr.ids_icon_information_base
                    ).orEmpty()
                )
                setIconColor(
                    getColorFromAttr(context, R.attr.ids_color_action_primary_base)
                )
            }
        }

        private fun setupInfoDescription(vo: AgreementLineVO) {
            infoIdsIcon.resetAccessibility()
            infoIdsIcon.contentDescription = vo.modalInfoVO?.contentDescription ?: ""
        }

        private fun updateVisibility(vo: AgreementLineVO) {
            rightTitleIdsText.visibility = View.VISIBLE
            dividerIdsDivider.visibility = dividerVisibility
            rightContainerLinearLayout.visibility = View.VISIBLE
            // The info area is removed from layout entirely when the line has no modal info, so
            // its icon cannot be tapped.
            infoContainerFrameLayout.visibility =
                if (vo.modalInfoVO != null) View.VISIBLE else View.GONE
        }

        private fun setupClickListener(vo: AgreementLineVO) {
            infoIdsIcon.setOnClickListener {
                // The modal info is read at click time, and a line without it does nothing.
                vo.modalInfoVO?.let { showInfoModal(it) }
            }
        }

        private fun showInfoModal(vo: AgreementModalInfoVO) {
            // The open callback, when set, runs before the dialog is shown.
            vo.onOpenListener?.invoke()
            itemView.context.showInfoDialog(
                message = vo.description,
                title = vo.title
            )
        }
    }
}
