/*
 * Turns an optional HubCashInModel into a fully populated ConfigHubCashInModel for the cash-in hub
 * menu by replacing every empty text with a localized default. buildConfig is the only public
 * entry point. A null model or config yields defaultConfig. Otherwise the header texts are checked
 * one by one and the action list goes through mergeActions, which dispatches each action by type
 * to the matching fill*Screen method for its nested ScreenContentModel. The default* and fill*
 * methods for a type share the same fallback properties, so a filled screen whose fields are all
 * empty ends up with the default texts. Every string is read from the Context once at
 * construction, so later locale changes are not picked up by an existing instance.
 */
package br.com.daldadex.iti.setup.presentation.hubcashin.menu.util

import android.content.Context
import br.com.daldadex.iti.setup.R
import br.com.daldadex.iti.setup.domain.hubcashin.custom.model.ActionListModel
import br.com.daldadex.iti.setup.domain.hubcashin.custom.model.ConfigHubCashInModel
import br.com.daldadex.iti.setup.domain.hubcashin.custom.model.HubCashInModel
import br.com.daldadex.iti.setup.domain.hubcashin.custom.model.ScreenContentModel
import br.com.daldadex.iti.setup.domain.hubcashin.enum_.HubCashInTypeEnum

/**
 * The Context is only a constructor parameter: the property initializers below use it, and it is
 * not kept once construction ends.
 */
class HandleHubCashInBO(context: Context) {

    /**
     * Default icon glyph strings, used when an action's icon is empty; they are passed through as
     * plain text in the icon field.
     */
    private val pixIcon = "\uead6"
    private val bankSlipIcon = "\ue97e"
    private val transferIcon = "\ue9bb"

    /**
     * Every label from here down is resolved once while the object is constructed. The build and
     * fill methods only return these cached strings.
     */
    private val putMoneyTitle = context.getString(R.string.title_put_money_menu)
    private val putMoneySubtitle = context.getString(R.string.sub_title_income_everyday_menu)
    private val laterOptionsLabel = context.getString(R.string.bt_todo_later_options_menu)
    private val pixCodeTitle = context.getString(R.string.title_main_rv_generate_pix_code_menu)
    private val pixCodeSubtitle = context.getString(R.string.sub_title_main_rv_put_money_menu)
    private val bankSlipTitle = context.getString(R.string.title_other_rv_ticket_menu)
    private val bankSlipSubtitle = context.getString(R.string.sub_title_other_rv_two_days_menu)
    private val transferTitle = context.getString(R.string.title_transfer_transfer_money)
    private val transferSubtitle = context.getString(R.string.sub_title_other_rv_copy_data_menu)

    private val putMoneyAmountTitle = context.getString(R.string.title_how_much_to_put_put_money)
    private val putMoneyCreateButton = context.getString(R.string.bt_create_pix_code_put_money)
    private val putMoneyDialogTitle = context.getString(R.string.title_dialog_put_money)
    private val putMoneyDialogChild = context.getString(R.string.child_dialog_put_money)

    private val payOrTransferTitle = context.getString(R.string.title_pay_or_transfer)
    private val payOrTransferSubtitle = context.getString(R.string.sub_title_pay_or_transfer)
    private val copyCodeButton = context.getString(R.string.bt_copy_code_pay_or_transfer)
    private val copiedCodeButton = context.getString(R.string.bt_copied_code_pay_or_transfer)
    private val accessAccountButton = context.getString(R.string.bt_access_account_pay_or_transfer)

    private val bankSlipValueTitle = context.getString(R.string.title_value_for_generating_a_bankslip)
    private val bankSlipRule = context.getString(R.string.description_rule_bank_slip)
    private val generateBankSlipButton = context.getString(R.string.bt_generate_bank_slip)
    private val bankSlipDialogTitle = context.getString(R.string.title_dialog_bank_slip)
    private val bankSlipDialogChild = context.getString(R.string.child_dialog_bank_slip)
    private val bankSlipCreatedTitle = context.getString(R.string.title_bank_slip_created_successfully)
    private val bankSlipCreatedSubtitle = context.getString(R.string.subtitle_bank_slip_created_successfully)
    private val copyBarCode = context.getString(R.string.copy_bar_code)
    private val copiedBarCode = context.getString(R.string.copied_bar_code)
    private val accessItiAccount = context.getString(R.string.fbl_access_iti_account)

    /**
     * This reads the same resource as transferTitle. transferTitle labels the menu row, while this
     * one titles the transfer screen.
     */
    private val transferMoneyTitle = context.getString(R.string.title_transfer_transfer_money)
    private val transferCopySubtitle = context.getString(R.string.sub_title_copy_account_data_transfer_money)
    private val transferAccountLabel = context.getString(R.string.account_transfer_money)
    private val transferAccessItiButton = context.getString(R.string.bt_access_iti_account_transfer_money)

    /**
     * The fallback test is isEmpty, not isBlank. For example, a config.title of "" becomes
     * putMoneyTitle, but " " is kept as it is.
     */
    fun buildConfig(model: HubCashInModel?): ConfigHubCashInModel {
        // Both null cases return the complete default config with all three actions. An empty but
        // non-null config instead goes through the field checks and mergeActions.
        if (model == null || model.config == null) {
            return defaultConfig() // se for null, cai pro default
        }

        val config = model.config
        val title = if (config.title.isEmpty()) putMoneyTitle else config.title
        val subTitle = if (config.subTitle.isEmpty()) putMoneySubtitle else config.subTitle
        val btnMenu = if (config.btnMenu.isEmpty()) laterOptionsLabel else config.btnMenu
        // The action list is rebuilt, never returned as given, so the result holds new
        // ActionListModel objects.
        val actionList = mergeActions(config.actionList)

        return ConfigHubCashInModel(title, subTitle, btnMenu, actionList)
    }

    /**
     * New objects are built on each call, so each caller gets its own mutable action list.
     */
    private fun defaultConfig(): ConfigHubCashInModel = ConfigHubCashInModel(
        title = putMoneyTitle,
        subTitle = putMoneySubtitle,
        btnMenu = laterOptionsLabel,
        actionList = defaultActions()
    )

    /**
     * The returned list always has this order: Pix code, bank slip, transfer. Each entry carries
     * its full default screen.
     */
    private fun defaultActions(): MutableList<ActionListModel> = mutableListOf(
        ActionListModel(
            type = HubCashInTypeEnum.GENERATE_PIX_CODE,
            title = pixCodeTitle,
            subTitle = pixCodeSubtitle,
            icon = pixIcon,
            screenContent = defaultPixScreen()
        ),
        ActionListModel(
            type = HubCashInTypeEnum.BANK_SLIP,
            title = bankSlipTitle,
            subTitle = bankSlipSubtitle,
            icon = bankSlipIcon,
            screenContent = defaultBankSlipScreen()
        ),
        ActionListModel(
            type = HubCashInTypeEnum.TRANSFER,
            title = transferTitle,
            subTitle = transferSubtitle,
            icon = transferIcon,
            screenContent = defaultTransferScreen()
        ),
    )

    /**
     * Keeps the input order and any duplicates, e.g. two GENERATE_PIX_CODE items give two Pix
     * actions. Types that are missing from the input are not added, so a list holding only
     * BANK_SLIP gives one action.
     */
    private fun mergeActions(list: List<ActionListModel>): MutableList<ActionListModel> {
        val actionListModel = mutableListOf<ActionListModel>()

        // Only a truly empty list falls back to the defaults. A non-empty list whose items all
        // have other types returns an empty list.
        if (list.isEmpty()) return defaultActions()

        for (item in list) {
            when (item.type) {
                // Each branch pairs a type with its own fallbacks and screen filler. Any
                // HubCashInTypeEnum value without a branch here is dropped by the else branch
                // below.
                HubCashInTypeEnum.GENERATE_PIX_CODE -> actionListModel.add(
                    ActionListModel(
                        type = item.type,
                        title = if (item.title.isEmpty()) pixCodeTitle else item.title,
                        subTitle = if (item.subTitle.isEmpty()) pixCodeSubtitle else item.subTitle,
                        icon = if (item.icon.isEmpty()) pixIcon else item.icon,
                        screenContent = fillPixScreen(item.screenContent)
                    )
                )
                HubCashInTypeEnum.BANK_SLIP -> actionListModel.add(
                    ActionListModel(
                        type = item.type,
                        title = if (item.title.isEmpty()) bankSlipTitle else item.title,
                        subTitle = if (item.subTitle.isEmpty()) bankSlipSubtitle else item.subTitle,
                        icon = if (item.icon.isEmpty()) bankSlipIcon else item.icon,
                        screenContent = fillBankSlipScreen(item.screenContent)
                    )
                )
                HubCashInTypeEnum.TRANSFER -> actionListModel.add(
                    ActionListModel(
                        type = item.type,
                        title = if (item.title.isEmpty()) transferTitle else item.title,
                        subTitle = if (item.subTitle.isEmpty()) transferSubtitle else item.subTitle,
                        icon = if (item.icon.isEmpty()) transferIcon else item.icon,
                        screenContent = fillTransferScreen(item.screenContent)
                    )
                )
                else -> {} // Ignora tipos não conhecidos
            }
        }

        return actionListModel
    }

    /**
     * The Pix screen sets no subTitle, so that field takes the constructor's default.
     */
    private fun defaultPixScreen(): ScreenContentModel = ScreenContentModel(
        title = putMoneyAmountTitle,
        btnGenerate = putMoneyCreateButton,
        helpTitle = putMoneyDialogTitle,
        helpText = putMoneyDialogChild,
        successTitle = payOrTransferTitle,
        successSubtitle = payOrTransferSubtitle,
        btnCopyCode = copyCodeButton,
        btnCodeWasCopied = copiedCodeButton,
        btnFinish = accessAccountButton
    )

    /**
     * Merges field by field. For example, a model whose only non-empty field is btnGenerate keeps
     * that button text and takes every other field from the same values defaultPixScreen uses. The
     * incoming subTitle is not copied at all.
     */
    private fun fillPixScreen(model: ScreenContentModel): ScreenContentModel = ScreenContentModel(
        title = if (model.title.isEmpty()) putMoneyAmountTitle else model.title,
        btnGenerate = if (model.btnGenerate.isEmpty()) putMoneyCreateButton else model.btnGenerate,
        helpTitle = if (model.helpTitle.isEmpty()) putMoneyDialogTitle else model.helpTitle,
        helpText = if (model.helpText.isEmpty()) putMoneyDialogChild else model.helpText,
        successTitle = if (model.successTitle.isEmpty()) payOrTransferTitle else model.successTitle,
        successSubtitle = if (model.successSubtitle.isEmpty()) payOrTransferSubtitle else model.successSubtitle,
        btnCopyCode = if (model.btnCopyCode.isEmpty()) copyCodeButton else model.btnCopyCode,
        btnCodeWasCopied = if (model.btnCodeWasCopied.isEmpty()) copiedCodeButton else model.btnCodeWasCopied,
        btnFinish = if (model.btnFinish.isEmpty()) accessAccountButton else model.btnFinish
    )

    /**
     * Unlike the Pix screen, the bank slip screen also fills subTitle, here with the bank slip
     * rule text.
     */
    private fun defaultBankSlipScreen(): ScreenContentModel = ScreenContentModel(
        title = bankSlipValueTitle,
        subTitle = bankSlipRule,
        btnGenerate = generateBankSlipButton,
        helpTitle = bankSlipDialogTitle,
        helpText = bankSlipDialogChild,
        successTitle = bankSlipCreatedTitle,
        successSubtitle = bankSlipCreatedSubtitle,
        btnCopyCode = copyBarCode,
        btnCodeWasCopied = copiedBarCode,
        btnFinish = accessItiAccount
    )

    /**
     * Same merge rule as fillPixScreen, but it covers subTitle too, so every field the default
     * sets can be overridden.
     */
    private fun fillBankSlipScreen(model: ScreenContentModel): ScreenContentModel = ScreenContentModel(
        title = if (model.title.isEmpty()) bankSlipValueTitle else model.title,
        subTitle = if (model.subTitle.isEmpty()) bankSlipRule else model.subTitle,
        btnGenerate = if (model.btnGenerate.isEmpty()) generateBankSlipButton else model.btnGenerate,
        helpTitle = if (model.helpTitle.isEmpty()) bankSlipDialogTitle else model.helpTitle,
        helpText = if (model.helpText.isEmpty()) bankSlipDialogChild else model.helpText,
        successTitle = if (model.successTitle.isEmpty()) bankSlipCreatedTitle else model.successTitle,
        successSubtitle = if (model.successSubtitle.isEmpty()) bankSlipCreatedSubtitle else model.successSubtitle,
        btnCopyCode = if (model.btnCopyCode.isEmpty()) copyBarCode else model.btnCopyCode,
        btnCodeWasCopied = if (model.btnCodeWasCopied.isEmpty()) copiedBarCode else model.btnCodeWasCopied,
        btnFinish = if (model.btnFinish.isEmpty()) accessItiAccount else model.btnFinish
    )

    /**
     * Sets only title, subTitle, account and btnFinish. The other ScreenContentModel fields take
     * their constructor defaults.
     */
    private fun defaultTransferScreen(): ScreenContentModel = ScreenContentModel(
        title = transferMoneyTitle,
        subTitle = transferCopySubtitle,
        account = transferAccountLabel,
        btnFinish = transferAccessItiButton
    )

    /**
     * Only these four fields are carried over. Any other values in the incoming model, such as
     * btnGenerate or helpText, are dropped in favour of the constructor defaults.
     */
    private fun fillTransferScreen(model: ScreenContentModel): ScreenContentModel = ScreenContentModel(
        title = if (model.title.isEmpty()) transferMoneyTitle else model.title,
        subTitle = if (model.subTitle.isEmpty()) transferCopySubtitle else model.subTitle,
        account = if (model.account.isEmpty()) transferAccountLabel else model.account,
        btnFinish = if (model.btnFinish.isEmpty()) transferAccessItiButton else model.btnFinish
    )
}
