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
    private fun openScreen(destination: Int): OpenBankingUserConsentActivity {
        app.server.enqueue(MockResponse().setResponseCode(500).setBody("{}"))
        app.server.start()
        val intent = NavigateUserConsentOpenBank.createConsentIntent(app, "loan")
        val activity = Robolectric.buildActivity(OpenBankingUserConsentActivity::class.java, intent).setup().get()
        idle()
        activity.host().navController.navigate(destination)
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
