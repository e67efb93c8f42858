/*
 * Tests the limits flow in three ways: LimitsInfoProfileViewModel built from real use cases and
 * mappers over a fake LimitsApi, the two mappers on their own, and the transfer screen and two
 * dialogs rendered by Robolectric. Data goes from fetchLimits through FetchLimitsUseCase and
 * GetFilteredLimitsUseCase into LimitsInfoProfileMapper, which yields DataLoaded, NoData or
 * LimitsDisabled on getViewState. Digital withdrawal takes a separate path through the whitelist
 * check and DigitalWithdrawalLimitsUseCase into getDigitalWithdrawalState. Results are delivered
 * through the main looper, so the tests call idle before reading them. The view tests collect
 * every TextView under a root and compare the formatted strings.
 */
package com.daldadex.iti.flows.limits

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.daldadex.iti.common.domain.digitalwithdrawal.repository.DigitalWithdrawalWhitelistRepository
import com.daldadex.iti.common.domain.digitalwithdrawal.usecase.ValidateWithdrawalWhitelistUseCase
import com.daldadex.iti.core.StateDisabled
import com.daldadex.iti.core.StateError
import com.daldadex.iti.core.StateSuccess
import com.daldadex.iti.data.limits.LimitsApi
import com.daldadex.iti.data.limits.LimitsRepository
import com.daldadex.iti.data.session.SessionProviderImpl
import com.daldadex.iti.domain.account.usecases.CreateBankAccountDTOUseCase
import com.daldadex.iti.domain.account.usecases.CreateSourceHolderUseCase
import com.daldadex.iti.domain.account.usecases.GetClientUseCase
import com.daldadex.iti.domain.limits.usecases.DigitalWithdrawalLimitsUseCase
import com.daldadex.iti.domain.limits.usecases.FetchLimitsUseCase
import com.daldadex.iti.domain.limits.usecases.GetClientDataAndCreateSourceHolderUseCase
import com.daldadex.iti.domain.limits.usecases.GetFilteredLimitsUseCase
import com.daldadex.iti.domain.models.data.limits.LimitsDigitalWithdrawalResponse
import com.daldadex.iti.domain.models.data.limits.LimitsRequest
import com.daldadex.iti.domain.models.data.limits.LimitsResponse
import com.daldadex.iti.domain.models.data.limits.LimitsWithdrawal
import com.daldadex.iti.flows.limits.dialog.LimitRechargeDialog
import com.daldadex.iti.flows.limits.dialog.LimitsBankSlipDialog
import com.daldadex.iti.flows.limits.mapper.LimitsBankSlipMapper
import com.daldadex.iti.flows.limits.mapper.LimitsInfoProfileMapper
import com.daldadex.iti.flows.limits.mapper.LimitsPurchaseMapper
import com.daldadex.iti.flows.limits.model.DataLoaded
import com.daldadex.iti.flows.limits.model.LimitDigitalWithdrawalAvailableData
import com.daldadex.iti.flows.limits.model.LimitRechargeUsedData
import com.daldadex.iti.flows.limits.model.LimitsBankSlipAvailableData
import com.daldadex.iti.flows.limits.model.LimitsBankSlipMonthFullyUsedData
import com.daldadex.iti.flows.limits.model.LimitsDisabled
import com.daldadex.iti.flows.limits.model.LimitsPurchaseOnlyData
import com.daldadex.iti.flows.limits.model.LimitsWithCreditCardsData
import com.daldadex.iti.flows.limits.model.NoData
import com.daldadex.iti.flows.limits.transaction.LimitsTransferTransactionActivity
import com.daldadex.iti.limits.R
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FlowsLimitsTest {

    /**
     * Builds a LimitsResponse with only the rule id, the limit and the amount in use set.
     */
    private fun limit(ruleId: Int, amountLimit: Double, amountInUse: Double) =
        LimitsResponse(ruleId = ruleId, amountLimit = amountLimit, amountInUse = amountInUse)

    private val limits = listOf(
        limit(201, 1000.0, 400.0), // P2P per day
        limit(602, 500.0, 200.0), // the bank's card, single
        limit(702, 300.0, 300.0), // other cards, single
        limit(603, 10.0, 3.0), // card transactions
        limit(1801, 200.0, 50.0), // change or withdraw
        limit(102, 5.0, 2.0), // bank slips per day
        limit(103, 5000.0, 1000.0), // bank slips per month
        limit(100, 9.0, 9.0) // a type the profile does not ask for
    )

    /**
     * The same Single is returned on every call. fetchLimits records its request as soon as it is
     * called, before anything subscribes. By default the withdrawal answer has a maximum of 1500.0
     * and 1200.0 available.
     */
    private class Api(
        private val answer: Single<List<LimitsResponse>>,
        private val withdrawal: Single<LimitsDigitalWithdrawalResponse> = Single.just(
            LimitsDigitalWithdrawalResponse(limits = LimitsWithdrawal(maxAmountWithdrawal = 1500.0, availableAmountWithdrawal = 1200.0))
        )
    ) : LimitsApi {
        val requests = mutableListOf<LimitsRequest>()
        override fun fetchLimits(request: LimitsRequest): Single<List<LimitsResponse>> = answer.also { requests += request }
        override fun fetchDigitalWithdrawalLimits(): Single<LimitsDigitalWithdrawalResponse> = withdrawal
    }

    /**
     * enabled switches loading on or off, listValidation turns on the whitelist check, and listed
     * is the whitelist's answer.
     */
    private fun viewModel(
        api: Api,
        enabled: Boolean = true,
        listValidation: Boolean = false,
        listed: Boolean = false
    ): LimitsInfoProfileViewModel {
        val repository = LimitsRepository(api)
        val fetch = FetchLimitsUseCase(
            repository,
            GetClientDataAndCreateSourceHolderUseCase(
                GetClientUseCase(SessionProviderImpl()), CreateBankAccountDTOUseCase(), CreateSourceHolderUseCase()
            )
        )
        // The whitelist answers immediately with the listed flag.
        val whitelist = object : DigitalWithdrawalWhitelistRepository {
            override fun isInWhitelist(): Single<Boolean> = Single.just(listed)
        }
        return LimitsInfoProfileViewModel(
            GetFilteredLimitsUseCase(fetch),
            DigitalWithdrawalLimitsUseCase(repository),
            ValidateWithdrawalWhitelistUseCase(whitelist, listValidation),
            LimitsInfoProfileMapper(LimitsBankSlipMapper(), LimitsPurchaseMapper()),
            enabled,
            true,
            false
        )
    }

    /**
     * Runs every task queued on the main looper, which delivers the results posted by the view
     * model.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun profileLimitsLoadPurchaseAndBankSlipData() {
        val api = Api(Single.just(limits))
        val viewModel = viewModel(api)
        // An empty observer is registered, so getViewState has an active observer while loading.
        viewModel.getViewState.observeForever { }

        viewModel.loadFilteredLimits()
        idle()

        val loaded = viewModel.getViewState.value as DataLoaded
        val purchase = loaded.limitsPurchaseData as LimitsWithCreditCardsData
        // The purchase values match rule 201: 1000 − 400 = 600, which is 60 percent of 1000.
        // Change or withdraw is 200 − 50 = 150 from rule 1801, and the transaction counters 10 and
        // 3 come from rule 603.
        assertEquals(600.0, purchase.availablePurchaseLimit, 0.0)
        assertEquals(60, purchase.availablePurchasePercent)
        assertEquals(150.0, purchase.availableChangeOrWithdrawLimit, 0.0)
        assertEquals(10 to 3, purchase.counterTransactionsLimit to purchase.counterTransactionsUse)
        val bankSlip = loaded.limitsBankSlipData as LimitsBankSlipAvailableData
        // From rule 102, the maximum is 5, the amount used is 2, and 5 − 2 = 3 slips are
        // available.
        assertEquals(listOf(5, 3, 2), listOf(bankSlip.maxBankSlipsPeerDay, bankSlip.availableBankSlips, bankSlip.bankSlipPeerDayUse))
        // The request is made for the signed-in person.
        assertEquals(1, api.requests.size)
        // The source holder built from the session is expected to carry entityType PF in its
        // string form.
        assertTrue(api.requests.single().sourceHolder.toString().contains("entityType=PF"))
    }

    @Test
    fun limitsSwitchedOffAskForNothingAndAFailureShowsNoData() {
        val off = Api(Single.just(limits))
        // When limits are switched off, LimitsDisabled is set without idling and no request is
        // recorded.
        val disabled = viewModel(off, enabled = false)
        disabled.loadFilteredLimits()
        assertEquals(LimitsDisabled, disabled.getViewState.value)
        assertTrue(off.requests.isEmpty())

        // A failing fetch ends in NoData rather than an error state.
        val failing = viewModel(Api(Single.error(IllegalStateException("down"))))
        failing.getViewState.observeForever { }
        failing.loadFilteredLimits()
        idle()
        assertEquals(NoData, failing.getViewState.value)
    }

    @Test
    fun digitalWithdrawalShowsOnlyForListedClientsWhenTheListIsChecked() {
        // With the list check on and the client not listed, the state is StateDisabled. A listed
        // client gets StateSuccess with the default 1200.0 available.
        val unlisted = viewModel(Api(Single.just(limits)), listValidation = true, listed = false)
        unlisted.checkDigitalWithdrawal()
        idle()
        assertTrue(unlisted.getDigitalWithdrawalState.value is StateDisabled)

        val listed = viewModel(Api(Single.just(limits)), listValidation = true, listed = true)
        listed.checkDigitalWithdrawal()
        idle()
        val data = (listed.getDigitalWithdrawalState.value as StateSuccess).data as LimitDigitalWithdrawalAvailableData
        assertEquals(1200.0, data.availableAmountWithdrawal!!, 0.0)
    }

    @Test
    fun aWithdrawalLimitsFailureEndsTheWithdrawalLoadingAndKeepsTheProfileLimits() {
        // Only the withdrawal Single fails. The profile limits still load, which shows that the
        // two paths are independent.
        val viewModel = viewModel(Api(Single.just(limits), Single.error(IllegalStateException("down"))))
        viewModel.getViewState.observeForever { }

        viewModel.loadFilteredLimits()
        viewModel.checkDigitalWithdrawal()
        idle()

        assertTrue(viewModel.getViewState.value is DataLoaded)
        assertTrue(viewModel.getDigitalWithdrawalState.value is StateError)
    }

    @Test
    fun purchaseOnlyWhenCardsAreFullyUsedAndMonthFullyUsedBankSlips() {
        // Rule 201 is unused but rule 602 is fully used (500 of 500), and there is no 702 rule,
        // which gives purchase-only data.
        val purchase = LimitsPurchaseMapper().buildPurchaseData(
            listOf(limit(201, 1000.0, 0.0), limit(602, 500.0, 500.0))
        )
        assertTrue(purchase is LimitsPurchaseOnlyData)

        // The day rule 102 is unused but the month rule 103 is fully used (5000 of 5000), so the
        // month-fully-used variant is chosen.
        val bankSlip = LimitsBankSlipMapper().toViewData(listOf(limit(102, 5.0, 0.0), limit(103, 5000.0, 5000.0)))
        assertTrue(bankSlip is LimitsBankSlipMonthFullyUsedData)
    }

    /**
     * Collects texts depth-first in child order. Non-breaking spaces are replaced so currency
     * strings compare with plain spaces.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString().replace("\u00A0", " "))
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun transferLimitsScreenShowsTheDayLimitsAndItsAdjustOpensThePixLimitLink() {
        // With 1000.0 and 400.0 among the arguments, the screen is expected to show R$ 600,00.
        // With 10 and 3, the transactions value shows 7.
        val data = LimitsWithCreditCardsData(200.0, 50.0, 1000.0, 400.0, 500.0, 300.0, 200.0, 300.0, 10, 3)
        val intent = Intent(RuntimeEnvironment.getApplication(), LimitsTransferTransactionActivity::class.java)
            .putExtra(LimitsTransferTransactionActivity.KEY_TRANSFER_LIMITS, data)
        val activity = Robolectric.buildActivity(LimitsTransferTransactionActivity::class.java, intent).setup().get()

        val shown = texts(activity.findViewById(R.id.transferLimitView))
        // The collected list is the assertion message, so a failure shows what was actually
        // rendered.
        assertTrue(shown.toString(), shown.contains("R$ 600,00"))
        assertTrue(shown.toString(), shown.contains("message limit transactions 10"))
        assertEquals("7", activity.findViewById<TextView>(R.id.tvValueTransactions).text.toString())

        activity.findViewById<View>(R.id.btnAdjustLimits).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("iti://pixlimit", opened.dataString)

        // The close button finishes the screen.
        activity.findViewById<View>(R.id.btClose).performClick()
        assertTrue(activity.isFinishing)
    }

    /**
     * The host activity is created lazily on first use, once per test instance, and only the
     * dialog tests use it.
     */
    private val host: AppCompatActivity by lazy {
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @Test
    fun bankSlipDialogShowsTheDayTicketsAndCloses() {
        // The data gives 3 available slips of 5 per day with 2 used. The amount 5000.0 is
        // formatted as R$ 5.000,00, with a dot for thousands and a comma for decimals.
        val dialog = LimitsBankSlipDialog().apply { setData(LimitsBankSlipAvailableData(5, 3, 2, 5000.0)) }
        dialog.show(host.supportFragmentManager, "bankslip")
        idle()

        val shown = texts(dialog.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("3 tickets", "5 tickets peer day available", "3", "2")))
        assertTrue(shown.toString(), shown.contains("limits bankslip info message R$ 5.000,00"))

        // After the close click and an idle, the dialog is no longer found under its tag.
        dialog.requireView().findViewById<View>(R.id.ivClose).performClick()
        idle()
        assertTrue(host.supportFragmentManager.findFragmentByTag("bankslip") == null)
    }

    @Test
    fun rechargeDialogCountsTheDayRecharges() {
        // The expected texts put used at 2, value at 1 and total at 3. Available is 1, which is
        // total 3 minus used 2.
        val dialog = LimitRechargeDialog().apply { setData(LimitRechargeUsedData(2, 1, 3)) }
        dialog.show(host.supportFragmentManager, "recharge")
        idle()

        val shown = texts(dialog.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("limit recharge value 1", "limit recharge used 2", "limit recharge available 1", "total limit recharge 3")))
    }
}
