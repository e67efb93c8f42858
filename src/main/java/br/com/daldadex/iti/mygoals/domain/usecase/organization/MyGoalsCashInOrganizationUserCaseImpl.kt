package br.com.daldadex.iti.mygoals.domain.usecase.organization

import br.com.daldadex.iti.mygoals.presentation.mygoals.create.organization.adapter.CashInOrganizationAdapterModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.organization.adapter.CashInOrganizationAdapterType

import br.com.daldadex.iti.sdk.itiktxcore.extensions.hideView

import com.daldadex.ids.components.model.Icon

class MyGoalsCashInOrganizationUserCaseImpl : MyGoalsCashInOrganizationUserCase {

    override fun getListOptions(): List<CashInOrganizationAdapterModel> {
        // The reminder row starts checked here, unlike the default list. A MutableList is returned
        // so a third row can be appended.
        val listOptions = buildDefaultList(true)
        // Appended last and unchecked, so the options list has three rows: automatic deposit,
        // reminder, decide later.
        listOptions.add(
            CashInOrganizationAdapterModel(
                CashInOrganizationAdapterType.DECIDER_LATER,
                Icon(
                    typeName = CashInOrganizationAdapterType.DECIDER_LATER.typeName,
                    checked = false,
                    contentDescriptionAfterClick = CashInOrganizationAdapterType.DECIDER_LATER.typeName,
                    beforeClick = {
                        it.hideView()
                    }
                )
            )
        )
        return listOptions
    }

    /**
     * Two rows, with only automatic deposit checked.
     */
    override fun getDefaultList() = buildDefaultList(false)

    /**
     * reminder sets only the SET_REMINDER row's checked state; automatic deposit is always
     * checked. Each call returns a fresh list, so appending to it never changes another caller's
     * list.
     */
    private fun buildDefaultList(reminder: Boolean): MutableList<CashInOrganizationAdapterModel> {
        return mutableListOf(
            CashInOrganizationAdapterModel(
                CashInOrganizationAdapterType.CREATE_AUTOMATIC_DEPOSIT,
                Icon(
                    checked = true,
                    typeName = CashInOrganizationAdapterType.CREATE_AUTOMATIC_DEPOSIT.typeName,
                    contentDescriptionAfterClick = CashInOrganizationAdapterType.CREATE_AUTOMATIC_DEPOSIT.typeName,
                    beforeClick = {
                        it.hideView()
                    }
                )
            ),
            CashInOrganizationAdapterModel(
                CashInOrganizationAdapterType.SET_REMINDER,
                Icon(
                    checked = reminder,
                    typeName = CashInOrganizationAdapterType.SET_REMINDER.typeName,
                    contentDescriptionAfterClick = CashInOrganizationAdapterType.SET_REMINDER.typeName,
                    beforeClick = {
                        it.hideView()
                    }
                )
            )
        )
    }
}
