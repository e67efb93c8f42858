/*
 * Holds the account the user chose in LiveData. selectAccount updates it, and observers receive it
 * through getSelection as read-only LiveData.
 */
package br.com.daldadex.iti.feature.ui.automaticDebit.accountselection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.ui.automaticDebit.BankAccountVO
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel

internal class AfterSalesAccountSelectionViewModel : BaseViewModel() {

    private val liveSelection = MutableLiveData<BankAccountVO>()

    fun selectAccount(bankAccountOptionSelected: BankAccountVO) {
        // Setting value must happen on the main thread, and it delivers the account to active
        // observers right away.
        liveSelection.value = bankAccountOptionSelected
    }

    fun getSelection(): LiveData<BankAccountVO> = liveSelection
}
