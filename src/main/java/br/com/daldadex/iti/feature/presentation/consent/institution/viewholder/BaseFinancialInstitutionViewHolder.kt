/*
 * Binds one Institution to a list row whose inflated layout holds a SelectableView, and routes
 * checkbox toggles and arrow taps to callbacks supplied by the caller. bind runs in a fixed order:
 * listeners first, then the icon, title, subtitle and availability state, arrow visibility, the
 * subclass hook onBind, and last the checkbox state read from institution.isChecked. Toggle
 * callbacks get the row's layout position paired with the institution. Each toggle writes the new
 * state back into institution.isChecked, so the model holds the checked state that later binds
 * restore.
 */
package br.com.daldadex.iti.feature.presentation.consent.institution.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.domain.model.IBrandLogo
import br.com.daldadex.iti.feature.domain.model.Institution
import br.com.daldadex.iti.feature.extension.inflate3 as inflate
import br.com.daldadex.iti.feature.extension.setBrandLogo
import br.com.daldadex.iti.feature.presentation.components.selectable.SelectableView
import br.com.daldadex.iti.openbankinguserconsent.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.stringOf

open class BaseFinancialInstitutionViewHolder(
    parent: ViewGroup
) : RecyclerView.ViewHolder(
    parent.inflate(R.layout.opbc_item_list_financial_institution)
) {
    /**
     * Looked up on first use and then reused each time the holder is rebound.
     */
    private val selectableItemView: SelectableView by lazy {
        itemView.findViewById(R.id.selectableOne)
    }

    open fun bind(
        institution: Institution,
        onChecked: ((Pair<Int, Institution>) -> Unit)?,
        onUnchecked: ((Pair<Int, Institution>) -> Unit)?,
        onArrowClicked: ((Institution) -> Unit)?
    ) {
        // The listeners are set again on every bind, so their lambdas capture this institution and
        // not the one a recycled holder showed before.
        setupOnArrowClick(institution = institution, onArrowClicked = onArrowClicked)
        setupOnToggleCheck(
            institution = institution,
            onChecked = onChecked,
            onUnchecked = onUnchecked
        )
        setupSelectableIcon(institution)
        bindTitle(institution.name)
        bindInstitution(institution)
        hideArrowIfEmpty(institution.subInstitutions)
        // onBind runs after the default binding and before the checkbox state is applied, so the
        // model's isChecked is set last.
        onBind(institution)
        toggleCheck(institution.isChecked)
    }

    private fun setupOnArrowClick(
        institution: Institution,
        onArrowClicked: ((Institution) -> Unit)?
    ) {
        selectableItemView.onArrowClick {
            onArrowClicked?.invoke(institution)
        }
    }

    private fun setupOnToggleCheck(
        institution: Institution,
        onChecked: ((Pair<Int, Institution>) -> Unit)?,
        onUnchecked: ((Pair<Int, Institution>) -> Unit)?
    ) {
        // isCheck passes the model's current state, and the lambda gets the new state after a
        // toggle.
        selectableItemView.onToggleCheck(
            isCheck = institution.isChecked
        ) { isChecked ->
            if (isChecked) {
                selectableItemView.annouceSelectorDescription()
                // layoutPosition is read when the toggle happens, not at bind time, so the pair
                // gives the row's position at that moment.
                onChecked?.invoke(layoutPosition to institution)
            } else {
                onUnchecked?.invoke(layoutPosition to institution)
            }
            // This runs after the callbacks, so they still see the previous value in
            // institution.isChecked.
            institution.isChecked = isChecked
        }
    }

    private fun setupSelectableIcon(institution: Institution) {
        selectableItemView.setupSelectableIcon {
            it.setBrandLogo(institution as IBrandLogo)
        }
    }

    private fun bindTitle(title: String) {
        selectableItemView.setTitle(title)
    }

    private fun bindInstitution(institution: Institution) {
        updateSubtitle(institution)
        bindAvailability(institution)
    }

    private fun updateSubtitle(institution: Institution) {
        val subInstitutions = institution.subInstitutions
        // With no sub-institutions, the arrow and subtitle are hidden, and no checkbox content
        // description is set here.
        if (subInstitutions.isEmpty()) {
            selectableItemView.hideArrow()
            selectableItemView.hideSubTitle()
            return
        }

        // The count picks the plural form and is also the format argument. For example, 3
        // sub-institutions gives quantity 3 and the argument "3".
        val qnt = subInstitutions.size
        selectableItemView.setSubtitle(
            itemView.context.resources.getQuantityString(
                R.plurals.opbc_financial_institution_more_institutions,
                qnt,
                qnt.toString()
            )
        )
        selectableItemView.showArrow()
        // The checkbox description is built from the institution name and the sub-institution
        // count, using the same plural rule as the subtitle.
        val contentDescription = itemView.context.resources
            .getQuantityString(
                R.plurals.opbc_financial_institution_checkbox_content_description,
                institution.subInstitutions.size,
                institution.name,
                institution.subInstitutions.size.toString())
            selectableItemView.setCheckboxContentDescription(contentDescription)
    }

    private fun bindAvailability(institution: Institution) {
        val isAlreadySharedData = institution.isShared

        // isShared takes precedence. A shared institution always gets the shared state, whatever
        // isParticipating says. Only an institution that is neither shared nor participating
        // reaches bindNotParticipating.
        when {
            !isAlreadySharedData && institution.isParticipating -> selectableItemView.available()
            isAlreadySharedData -> bindSharedDataState(institution)
            else -> bindNotParticipating(institution)
        }
    }

    private fun bindSharedDataState(institution: Institution) {
        val unavailableText: String = stringOf(
            itemView,
            R.string.opbc_select_institution_already_shared_data
        )
        val tooltip: String = stringOf(
            itemView,
            R.string.opbc_select_institution_already_shared_data_tooltip,
            institution.name
        )
        // The checkbox description repeats the visible subtitle text after the institution name,
        // so screen readers hear both.
        val contentDescription: String = stringOf(
            itemView,
            R.string.opbc_select_institution_already_shared_checkbox_accessibility,
            institution.name,
            stringOf(itemView, R.string.opbc_select_institution_already_shared_data)
        )
        val infoContentDescription: String = stringOf(
            itemView,
            R.string.opbc_select_institution_already_shared_data_accessibility
        )

        selectableItemView.disableSelectableCheckboxAndSetInformationSelectableView(
            subTitle = unavailableText,
            iconInformation = tooltip,
            contentDescriptionCheckBox = contentDescription,
            contentDescriptionIconInformation = infoContentDescription
        )
    }

    private fun bindNotParticipating(institution: Institution) {
        val unavailableText: String = stringOf(
            itemView,
            R.string.opbc_select_institution_still_does_not_participate
        )
        val tooltip: String = stringOf(
            itemView,
            R.string.opbc_select_institution_still_does_not_participate_tooltip
        )
        val contentDescription: String = stringOf(
            itemView,
            R.string.opbc_select_institution_still_does_not_participate_checkbox_accessibility,
            institution.name,
            stringOf(itemView, R.string.opbc_select_institution_still_does_not_participate)
        )
        val infoContentDescription: String = stringOf(
            itemView,
            R.string.opbc_select_institution_still_does_not_participate_accessibility
        )

        selectableItemView.unavailable(
            subTitle = unavailableText,
            iconInformation = tooltip,
            contentDescriptionCheckBox = contentDescription,
            contentDescriptionIconInformation = infoContentDescription
        )
    }

    /**
     * A non-empty list returns early and leaves the arrow as updateSubtitle set it. An empty list
     * hides it.
     */
    private fun hideArrowIfEmpty(subInstitutions: List<String>) {
        if (subInstitutions.isNotEmpty()) return
        selectableItemView.hideArrow()
    }

    private fun toggleCheck(isChecked: Boolean) {
        selectableItemView.toggleCheck(isCheck = isChecked)
    }

    /**
     * Empty hook for subclasses. It gets the same institution after the default binding.
     */
    open fun onBind(institution: Institution) {
        // Do nothing
    }
}
