/*
 * Feeds TransferPickInstitutionViewModel a fixed list of three institutions through an in-memory
 * BankListRepository, with a TedTefRepository whose availability check always succeeds. The tests
 * then read the list that loadBankList posts. Only the TED and TEF flags of
 * TransferInstitutionToggle change between tests; the other three stay fixed. bankListState is
 * read right after loadBankList, without idling any looper.
 */
package com.daldadex.iti.features.tedtef

import com.daldadex.iti.common.domain.banklist.model.InstitutionBO
import com.daldadex.iti.common.domain.banklist.repository.BankListRepository
import com.daldadex.iti.common.domain.banklist.usecase.FetchBankListUseCase
import com.daldadex.iti.common.domain.banklist.usecase.FetchPixBankListUseCase
import com.daldadex.iti.common.domain.tedtef.repository.TedTefRepository
import com.daldadex.iti.common.domain.tedtef.usecase.TransactionAvailabilityUseCase
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.features.tedtef.toggle.TransferInstitutionToggle
import com.daldadex.iti.features.tedtef.ui.tedtef.TransferPickInstitutionViewModel
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The institution picker's lists: which banks show, in which order, and which can't be picked. */
@RunWith(RobolectricTestRunner::class)
class TransferPickInstitutionViewModelTest {

    /**
     * Listed as 999, 237, 341, the reverse of the order the TED-on test expects, so the sorting
     * shown comes from the view model.
     */
    private val banks = BankListRepositoryOf(
        listOf(InstitutionBO(code = "999", name = "Other"), InstitutionBO(code = "237", name = "Bradesco"), InstitutionBO(code = "341", name = "Itau"))
    )

    private fun viewModel(ted: Boolean, tef: Boolean) = TransferPickInstitutionViewModel(
        FetchBankListUseCase(banks),
        FetchPixBankListUseCase(banks),
        TransactionAvailabilityUseCase(object : TedTefRepository {
            // Every availability check succeeds with Unit, since the picker's lists are what is
            // under test.
            override fun checkTransactionAvailability(request: com.daldadex.iti.domain.models.data.payments.TransactionAvailabilityRequest) =
                Single.just<Any>(Unit)
        }),
        TransferInstitutionToggle(false, ted, tef, true, false)
    )

    private fun TransferPickInstitutionViewModel.loaded(): List<InstitutionBO> {
        loadBankList()
        return (bankListState.value as StateSuccess).data
    }

    @Test
    fun `with TED on the main banks come first, and without TEF the bank itself can't be picked`() {
        val institutions = viewModel(ted = true, tef = false).loaded()

        // With TED on, all three are listed and 341 comes first. With TEF off, 341 is the one
        // marked unavailable.
        assertEquals(listOf("341", "237", "999"), institutions.map { it.code })
        assertEquals(listOf(false, true, true), institutions.map { it.isAvailable })
    }

    @Test
    fun `with TED off only the bank itself is listed`() {
        val institutions = viewModel(ted = false, tef = true).loaded()

        // With TED off only 341 remains, and TEF on makes it pickable.
        assertEquals(listOf("341"), institutions.map { it.code })
        assertEquals(true, institutions.single().isAvailable)
    }

    private class BankListRepositoryOf(private val institutions: List<InstitutionBO>) : BankListRepository {
        /**
         * fetchInstitutionList hands out fresh copies on each subscription, while the Pix list
         * returns the original objects.
         */
        override fun fetchInstitutionList(): Single<List<InstitutionBO>> = Single.fromCallable { institutions.map { it.copy() } }
        override fun fetchPixInstitutionList(): Single<List<InstitutionBO>> = Single.just(institutions)
    }
}
