/*
 * Reads the account from the intent, binds it to the card, and turns each change of the exhibition
 * switch into a one-entry result list for the caller. The result is only stored by setResult and
 * reaches the caller when the activity finishes, through the header icon or back navigation. Each
 * switch change overwrites the stored result, so only the last position is sent.
 */
package br.com.daldadex.iti.financiallife.ui.editaccount

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import br.com.daldadex.iti.financiallife.databinding.FlEditAccountActivityBinding
import br.com.daldadex.iti.financiallife.di.BaseInjectActivity
import br.com.daldadex.iti.financiallife.domain.enum_.AccountVisualizationActionEnum
import br.com.daldadex.iti.financiallife.domain.enum_.RequestErrorCodeEnum
import br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryDisplayVO
import br.com.daldadex.iti.financiallife.domain.model.vo.EditAccountVO

/**
 * Editing of one account ("vf_edit_account_object_bundle"): its card, and the switch that shows
 * or hides it in the financial life. Leaving after switching hands the caller the display entry
 * to send ("vf_edited_account_object_bundle", result VF_REQUEST_CODE_ON_EDIT_ACCOUNT).
 */
class EditAccountActivity : BaseInjectActivity() {

    private lateinit var binding: FlEditAccountActivityBinding
    /**
     * Stays null when the intent carries no account; the card is then left unbound and switch
     * changes set no result.
     */
    private var account: EditAccountVO? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FlEditAccountActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        account = intent?.getParcelableExtra(EXTRA_ACCOUNT)
        account?.let { binding.infoCard.bind(it) }
        binding.screenHeader.setOnIconLeftClickListener { finish() }
        binding.accountExhibitionSwitch.setOnCheckedChangeListener { _, checked -> setDisplayResult(checked) }
    }

    private fun setDisplayResult(display: Boolean) {
        val entry = account?.balanceEntryDisplayVO ?: return
        val action = if (display) AccountVisualizationActionEnum.DISPLAY else AccountVisualizationActionEnum.HIDE
        // A fresh entry is built rather than reusing the received one: only the institution id and
        // account id are carried over, action becomes the enum's name (DISPLAY or HIDE) and origin
        // is always EDIT_ACCOUNT.
        val edited = BalanceEntryDisplayVO(
            financialInstitutionExternalId = entry.financialInstitutionExternalId,
            accountId = entry.accountId,
            action = action.name,
            origin = ORIGIN
        )
        // The result code is the enum's key rather than RESULT_OK, so a caller must check for that
        // key before reading the list.
        setResult(
            RequestErrorCodeEnum.VF_REQUEST_CODE_ON_EDIT_ACCOUNT.key,
            Intent().putParcelableArrayListExtra(EXTRA_EDITED, arrayListOf(edited))
        )
    }

    companion object {
        /**
         * Public so that other screens, such as FinancialLifeActivity, can put the EditAccountVO
         * under this key.
         */
        const val EXTRA_ACCOUNT = "vf_edit_account_object_bundle"
        private const val EXTRA_EDITED = "vf_edited_account_object_bundle"
        private const val ORIGIN = "EDIT_ACCOUNT"
    }
}
