package br.com.daldadex.iti.mygoals.domain.usecase.organization

import br.com.daldadex.iti.mygoals.presentation.mygoals.create.organization.adapter.CashInOrganizationAdapterModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.create.organization.adapter.CashInOrganizationAdapterType

import br.com.daldadex.iti.sdk.itiktxcore.extensions.hideView

import com.daldadex.ids.components.model.Icon

class MyGoalsCashInOrganizationUserCaseImpl : MyGoalsCashInOrganizationUserCase {

    override fun getListOptions(): List<CashInOrganizationAdapterModel> {
        // A MutableList is returned so a third row can be appended.
        val listOptions = buildDefaultList(true)
        // Appended last, so the options list has three rows: automatic deposit,
        // reminder, decide later.
        listOptions.add(
            CashInOrganizationAdapterModel(
                CashInOrganizationAdapterType.DECIDER_LATER,
                Icon(
                    label = CashInOrganizationAdapterType.DECIDER_LATER.typeName,
                    a11yHint = CashInOrganizationAdapterType.DECIDER_LATER.typeName,
                    onBinding = {
                        it.hideView()
                    }
                )
            )
        )
        return listOptions
    }

    /**
     * Two rows: automatic deposit and reminder.
     */
    override fun getDefaultList() = buildDefaultList(false)

    /**
     * Each call returns a fresh list, so appending to it never changes another caller's list.
     */
    private fun buildDefaultList(reminder: Boolean): MutableList<CashInOrganizationAdapterModel> {
        return mutableListOf(
            CashInOrganizationAdapterModel(
                CashInOrganizationAdapterType.CREATE_AUTOMATIC_DEPOSIT,
                Icon(
                    label = CashInOrganizationAdapterType.CREATE_AUTOMATIC_DEPOSIT.typeName,
                    a11yHint = CashInOrganizationAdapterType.CREATE_AUTOMATIC_DEPOSIT.typeName,
                    onBinding = {
                        it.hideView()
                    }
                )
            ),
            CashInOrganizationAdapterModel(
                CashInOrganizationAdapterType.SET_REMINDER,
                Icon(
                    label = CashInOrganizationAdapterType.SET_REMINDER.typeName,
                    a11yHint = CashInOrganizationAdapterType.SET_REMINDER.typeName,
                    onBinding = {
                        it.hideView()
                    }
                )
            )
        )
    }
}
