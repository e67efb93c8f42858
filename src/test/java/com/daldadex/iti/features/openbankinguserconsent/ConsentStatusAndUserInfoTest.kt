package com.daldadex.iti.features.openbankinguserconsent

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.domain.model.ConsentDraftStatus
import br.com.daldadex.iti.feature.domain.model.DomainData
import br.com.daldadex.iti.feature.domain.model.DraftItemModel
import br.com.daldadex.iti.feature.domain.model.UserInfo
import br.com.daldadex.iti.feature.domain.model.UserInfoData
import com.daldadex.iti.common.navigate.consent.NavigateUserConsentOpenBank
import com.daldadex.iti.features.openbankinguserconsent.ui.OpenBankingUserConsentActivity
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.userinfo.UserConsentInfoFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.userinfo.consentinfodetail.ConsentInfoDetailFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.status.ConsentsStatusFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.draft.ConsentDraftFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs.OnRevokeConsentListener
import com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs.TerminateConsentArgs
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.dialog.PostRevokeOperationFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.dialog.TerminateConsentSharingDialog
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.ConsentReceiptFragment
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = ConsentTestApplication::class)
class ConsentStatusAndUserInfoTest {

    private val app get() = RuntimeEnvironment.getApplication() as ConsentTestApplication

    @After
    fun stopServer() = app.server.shutdown()

    /** The consent flow started as its callers start it (home service down: V1 home), then moved to [destination]. */
    private fun openScreen(destination: Int?): OpenBankingUserConsentActivity {
        app.server.enqueue(MockResponse().setResponseCode(500).setBody("{}"))
        app.server.start()
        val intent = NavigateUserConsentOpenBank.createConsentIntent(app, "loan")
        val activity = Robolectric.buildActivity(OpenBankingUserConsentActivity::class.java, intent).setup().get()
        idle()
        destination?.let { activity.host().navController.navigate(it) }
        idle()
        return activity
    }

    private fun OpenBankingUserConsentActivity.host() =
        supportFragmentManager.findFragmentById(R.id.navHostOpenBankingUserConsent) as NavHostFragment

    private fun OpenBankingUserConsentActivity.screen(): Fragment? = host().childFragmentManager.primaryNavigationFragment

    private fun idle() = repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }

    private fun View.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
    }

    @Test
    fun `the status screen lists the drafts sent, each with its institution`() {
        app.draftItems = listOf(
            DraftItemModel("b-1", "d-1", "Banco Um", "c-1", ConsentDraftStatus.SUCCESS),
            DraftItemModel("b-2", "d-2", "Banco Dois", null, ConsentDraftStatus.FAIL)
        )
        val activity = openScreen(R.id.consentsStatusFragment)
        val view = (activity.screen() as ConsentsStatusFragment).requireView()
        view.layOut()

        val list = view.findViewById<RecyclerView>(R.id.recyclerOfConsentsStatus)
        assertEquals(2, list.adapter?.itemCount)
        val names = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.appCompatTextView3).text.toString() }
        assertEquals(listOf("Banco Um", "Banco Dois"), names)
        assertEquals(activity.getString(R.string.go_back_to_open_finance), view.findViewById<TextView>(R.id.buttonGoToOfConsentStatus).text.toString())
    }

    private fun endSharing(source: String): Pair<OpenBankingUserConsentActivity, MutableList<Pair<Boolean, String>>> {
        val heard = mutableListOf<Pair<Boolean, String>>()
        val activity = openScreen(null)
        TerminateConsentSharingDialog.newInstance(TerminateConsentArgs("c-9", source, "Banco Nove"), object : OnRevokeConsentListener {
            override fun revokeResult(isSuccess: Boolean, institutionName: String) { heard += isSuccess to institutionName }
        }, activity).show(activity.supportFragmentManager, "end")
        idle()
        return activity to heard
    }

    @Test
    fun `ending a received sharing lists what is lost, revokes it and tells the caller`() {
        val (activity, heard) = endSharing("RECEIVED")
        val sheet = activity.supportFragmentManager.findFragmentByTag("end") as TerminateConsentSharingDialog
        val view = sheet.requireView()
        view.layOut()
        assertEquals(3, view.findViewById<RecyclerView>(R.id.rvVantagesList).adapter?.itemCount)

        view.findViewById<View>(R.id.btWithLoading).performClick()
        idle()
        assertEquals(listOf("c-9"), app.revoked)
        assertEquals(listOf(true to "Banco Nove"), heard)
    }

    @Test
    fun `a refused revocation is told to the caller as a failure`() {
        app.revokeAnswer = br.com.daldadex.iti.feature.data.remote.model.result.ResultError(
            br.com.daldadex.iti.feature.data.remote.model.error.CustomServerErrorBOFactory().getServerErrorMessage(
                br.com.daldadex.iti.feature.data.remote.model.error.CustomErrorType.NETWORK))
        val (activity, heard) = endSharing("SENT")
        val sheet = activity.supportFragmentManager.findFragmentByTag("end") as TerminateConsentSharingDialog
        sheet.requireView().findViewById<View>(R.id.btWithLoading).performClick()
        idle()
        assertEquals(listOf(false to "Banco Nove"), heard)
    }

    private fun afterRevoke(isSuccess: Boolean): View {
        val activity = openScreen(null)
        val screen = PostRevokeOperationFragment().apply {
            arguments = PostRevokeOperationFragment.createArguments("c-9", isSuccess, "Banco Nove", "b-9", null, activity)
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        idle()
        return screen.requireView()
    }

    @Test
    fun `after a revocation the screen tells it went through, with the institution's logo fetched`() {
        val view = afterRevoke(true)
        assertEquals(view.context.getString(R.string.revoke_completed_success_title), view.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(view.context.getString(R.string.revoke_completed_success_subtitle, "Banco Nove"), view.findViewById<TextView>(R.id.description).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.proceedBtn).visibility)
        assertEquals(listOf("logo b-9"), app.revoked)
    }

    @Test
    fun `after a failed revocation the screen shows the error and no receipt`() {
        val view = afterRevoke(false)
        assertEquals(view.context.getString(R.string.revoke_completed_error_title), view.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.showReceiptBtn).visibility)
    }

    @Test
    fun `the drafts screen lists the service's drafts, and a sent one opens its receipt`() {
        app.draftItems = listOf(
            DraftItemModel("b-1", "d-1", "Banco Um", null, ConsentDraftStatus.PENDING),
            DraftItemModel("b-2", "d-2", "Banco Dois", "c-2", ConsentDraftStatus.SUCCESS)
        )
        val activity = openScreen(R.id.consentDraftFragment)
        val view = (activity.screen() as ConsentDraftFragment).requireView()
        view.layOut()

        val list = view.findViewById<RecyclerView>(R.id.rvConsentsDraftList)
        assertEquals(View.VISIBLE, list.visibility)
        val sent = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Banco Dois", sent.findViewById<TextView>(R.id.txtInstitutionalTitle).text.toString())

        sent.findViewById<View>(R.id.btnConsentDraftAction).performClick()
        idle()
        assertTrue(activity.screen() is ConsentReceiptFragment)
        assertEquals("c-2", activity.findViewById<TextView>(R.id.tvReceiptConsentId).text.toString())
    }

    @Test
    fun `the data choice shows the user's groups, warns when one is left out, and opens an item's detail`() {
        app.userInfo = UserInfo(7, "https://portal.invalid", listOf(
            DomainData(1, "Dados cadastrais", "i", true, listOf(UserInfoData(11, "Nome", true, listOf("Nome completo", "CPF"))))
        ))
        val activity = openScreen(R.id.userConsentInfoFragment)
        val view = (activity.screen() as UserConsentInfoFragment).requireView()
        view.layOut(); idle(); view.layOut()

        assertEquals("Dados cadastrais", view.findViewById<TextView>(R.id.accordionParentTitle).text.toString())
        val confirm = view.findViewById<View>(R.id.btConfirm)
        val warning = view.findViewById<View>(R.id.contentWarningAdvantagesMissing)
        assertFalse(warning.visibility == View.VISIBLE)

        view.findViewById<View>(R.id.childCheckbox).performClick()
        idle()
        assertEquals(View.VISIBLE, warning.visibility)
        assertFalse(confirm.isEnabled)

        view.findViewById<View>(R.id.childArrow).performClick()
        idle()
        assertTrue(activity.screen() is ConsentInfoDetailFragment)
        assertEquals("Nome", activity.findViewById<TextView>(R.id.headerDetails).text.toString())
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.rvUserInfoData).adapter?.itemCount)
    }
}
