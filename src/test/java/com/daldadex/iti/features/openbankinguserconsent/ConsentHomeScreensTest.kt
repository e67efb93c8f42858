package com.daldadex.iti.features.openbankinguserconsent

import android.app.Application
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.data.local.entity.institution.InstitutionEntity
import br.com.daldadex.iti.feature.data.local.repository.consentcontext.ConsentContextDataSourceImpl
import br.com.daldadex.iti.feature.data.local.repository.session.common.SessionCommonImpl
import br.com.daldadex.iti.feature.data.remote.api.HomeServiceApi
import br.com.daldadex.iti.feature.data.remote.helper.ServiceApiHelperImpl
import br.com.daldadex.iti.feature.data.remote.model.error.CustomServerErrorBOFactory
import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.data.remote.model.result.ResultSuccess
import br.com.daldadex.iti.feature.data.remote.repository.home.userconsent.UserConsentHomeRepositoryImpl
import br.com.daldadex.iti.feature.domain.model.ConsentContext
import br.com.daldadex.iti.feature.domain.model.ConsentDraftInfo
import br.com.daldadex.iti.feature.domain.model.Deadline
import br.com.daldadex.iti.feature.domain.model.Institution
import br.com.daldadex.iti.feature.domain.model.WeTakeCare
import br.com.daldadex.iti.feature.domain.repository.consent.ConsentDraftRepository
import br.com.daldadex.iti.feature.domain.repository.consent.ConsentInfoRepository
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionSearchRepository
import br.com.daldadex.iti.feature.domain.repository.session.SessionHomePage
import br.com.daldadex.iti.feature.domain.usecase.clearconsent.ClearConsentInfoUseCaseImpl
import br.com.daldadex.iti.feature.domain.usecase.cleardraftlist.ClearDraftListUseCaseImpl
import br.com.daldadex.iti.feature.domain.usecase.clearinstitutions.ClearInstitutionsUseCaseImpl
import br.com.daldadex.iti.feature.domain.usecase.deleteselectedinstitution.DeleteSelectedInstitutionUseCaseImpl
import br.com.daldadex.iti.feature.domain.usecase.getcarouselinstitutions.GetCarouselInstitutionsUseCaseImpl
import br.com.daldadex.iti.feature.domain.usecase.getdraftinfo.GetDraftInfoUseCaseImpl
import br.com.daldadex.iti.feature.domain.usecase.getenablev2.GetEnableV2UseCaseImpl
import br.com.daldadex.iti.feature.domain.usecase.gethomeinformation.GetHomeInformationUseCaseImpl
import br.com.daldadex.iti.feature.domain.usecase.getselectedinstitutions.GetSelectedInstitutionsUseCaseImpl
import br.com.daldadex.iti.feature.domain.usecase.getwetakecare.GetWeTakeCareUseCaseImpl
import br.com.daldadex.iti.feature.domain.usecase.savesourcename.SaveSourceNameUseCaseImpl
import br.com.daldadex.iti.feature.domain.usecase.saveselectedinstitution.SaveSelectedInstitutionUseCaseImpl
import br.com.daldadex.iti.feature.domain.usecase.sendconsentdraft.SendConsentDraftUseCaseImpl
import com.daldadex.iti.common.navigate.consent.NavigateUserConsentOpenBank
import com.daldadex.iti.features.openbankinguserconsent.di.OpenBankingModule
import com.daldadex.iti.features.openbankinguserconsent.di.UserConsentHomeModule
import com.daldadex.iti.features.openbankinguserconsent.ui.BaseOpenBankingUserConsentActivity
import com.daldadex.iti.features.openbankinguserconsent.ui.BaseOpenBankingUserConsentActivity_MembersInjector
import com.daldadex.iti.features.openbankinguserconsent.ui.OpenBankingUserConsentActivity
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentDialogFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentDialogFragment_MembersInjector
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentFragment_MembersInjector
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.basehome.BaseUserConsentHomeFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.basehome.BaseUserConsentHomeFragment_MembersInjector
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.basehome.readmore.ReadMoreFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.consenthomev1.UserConsentHomeV1Fragment
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.consenthomev1.UserConsentHomeV1Fragment_MembersInjector
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.consenthomev2.UserConsentHomeV2Fragment
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.homenavigation.NavigationMainConsentHomeFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.homenavigation.NavigationMainConsentHomeFragment_MembersInjector
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.infoanddeadline.InfoAndDeadlineFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.warningmissingadvantages.WarningMissingAdvantagesDialogFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.warningmissingadvantages.WarningMissingAdvantagesDialogFragment_MembersInjector
import br.com.daldadex.iti.feature.domain.usecase.getconsentcontext.GetConsentContextUseCaseImpl
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.infoanddeadline.InfoAndDeadlineFragment_MembersInjector
import br.com.daldadex.iti.feature.domain.model.DraftInfoUser
import dagger.android.AndroidInjector
import br.com.daldadex.iti.feature.domain.usecase.getinstitutionthumb.GetInstitutionThumbUseCase
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.dialog.PostRevokeOperationFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.dialog.PostRevokeOperationFragment_MembersInjector
import br.com.daldadex.iti.feature.domain.usecase.revokeconsent.RevokeConsentUseCase
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.dialog.TerminateConsentSharingDialog
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.dialog.TerminateConsentSharingDialog_MembersInjector
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionLogoRepository
import br.com.daldadex.iti.feature.domain.usecase.listconsentdraft.ListConsentDraftUseCaseImpl
import br.com.daldadex.iti.feature.domain.usecase.savedraftlist.SaveDraftListUseCaseImpl
import com.daldadex.iti.features.openbankinguserconsent.di.ConsentDraftModule
import com.daldadex.iti.features.openbankinguserconsent.model.usecase.GetProductOriginUseCase
import com.daldadex.iti.features.openbankinguserconsent.model.usecase.SetProductOriginUseCase
import com.daldadex.iti.features.openbankinguserconsent.ui.draft.ConsentDraftFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.draft.ConsentDraftFragment_MembersInjector
import br.com.daldadex.iti.feature.domain.usecase.getdraftlist.GetDraftListUseCaseImpl
import br.com.daldadex.iti.feature.domain.usecase.getuserinfo.GetUserInfoUseCaseImpl
import br.com.daldadex.iti.feature.domain.usecase.savedraftinfo.SaveDraftInfoUseCaseImpl
import com.daldadex.iti.features.openbankinguserconsent.di.ConsentInfoModule
import com.daldadex.iti.features.openbankinguserconsent.di.ConsentStatusModule
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.userinfo.UserConsentInfoFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.userinfo.UserConsentInfoFragment_MembersInjector
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.status.BaseAllReadyFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.status.BaseAllReadyFragment_MembersInjector
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.status.ConsentsAllReadyFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.status.ConsentsAllReadyFragment_MembersInjector
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.status.ConsentsStatusFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.status.ConsentsStatusFragment_MembersInjector
import dagger.android.HasAndroidInjector
import br.com.daldadex.iti.feature.data.remote.api.ConsentDetailsServiceApi
import br.com.daldadex.iti.feature.data.remote.repository.consent.detail.ConsentDetailsRepositoryImpl
import br.com.daldadex.iti.feature.domain.usecase.consentdetails.GetReceiptDetailsUseCaseImpl
import br.com.daldadex.iti.feature.domain.usecase.renewconsent.RenewConsentUseCase
import com.daldadex.iti.features.openbankinguserconsent.di.ReceiptDetailsModule
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.RenewConsentDetailsFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.RenewConsentDetailsFragment_MembersInjector
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.closeconsentdetails.CloseConsentDetailsFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.closeconsentdetails.CloseConsentDetailsFragment_MembersInjector
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.closeconsentdetails.ErrorConsentExclude
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.closeconsentdetails.SuccessConsentExclude
import com.daldadex.iti.features.openbankinguserconsent.ui.renew.RenewConsentRedirectFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.renew.RenewConsentRedirectFragment_MembersInjector
import com.daldadex.iti.features.openbankinguserconsent.ui.renew.RenewConsentRedirectViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import br.com.daldadex.iti.feature.domain.usecase.getmaininstitutions.GetMainInstitutionsUseCaseImpl
import br.com.daldadex.iti.feature.domain.usecase.getpagedinstitutions.GetPagedInstitutionsUseCaseImpl
import br.com.daldadex.iti.feature.domain.usecase.searchinstitutions.SearchInstitutionsUseCaseImpl
import com.daldadex.iti.features.openbankinguserconsent.di.FinancialInstitutionModule
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.institution.FinancialInstitutionFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.institution.FinancialInstitutionFragment_MembersInjector
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Injects the consent screens as the app component does, through UserConsentHomeModule's and
 * OpenBankingModule's providers, over the home service at [server] and an institution search
 * that answers [carousel].
 */
class ConsentTestApplication : Application(), HasAndroidInjector {
    val server = MockWebServer()
    val carousel = listOf(Institution("b-1", "Banco Um"))

    private val institutions = object : InstitutionSearchRepository {
        override suspend fun searchInstitutions(query: String, limit: Int): ResultState<List<Institution>> = ResultSuccess(carousel)
        override suspend fun getLocalInstitutions(): List<InstitutionEntity> = emptyList()
        override suspend fun saveInstitution(institution: InstitutionEntity) = Unit
        override suspend fun clearInstitutions() = Unit
        override suspend fun insertInstitutions(institutions: List<InstitutionEntity>): List<Long> = emptyList()
        override suspend fun getPagedInstitutions(limit: Int): Flow<androidx.paging.PagingData<Institution>> =
            flowOf(androidx.paging.PagingData.from(carousel))
        override suspend fun removeInstitution(id: String) = Unit
    }

    private val sessionHomePage = object : SessionHomePage {
        override var weTakeCare: WeTakeCare? = null
        override var consentContext = ConsentContext(null, "", emptyList())
        override var isConsentAccepted = false
        override var isHomeEnabled = false
    }

    private val contextSource = ConsentContextDataSourceImpl(SessionCommonImpl(), sessionHomePage)

    private val homeRepository by lazy {
        val api = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
            .create(HomeServiceApi::class.java)
        UserConsentHomeRepositoryImpl(ServiceApiHelperImpl(CustomServerErrorBOFactory()), api, unused(), contextSource, sessionHomePage)
    }

    private val homeInformation by lazy { GetHomeInformationUseCaseImpl(homeRepository, contextSource) }
    private val carouselUseCase by lazy { GetCarouselInstitutionsUseCaseImpl(institutions, homeRepository) }
    private val homeModule = UserConsentHomeModule.UserConsentHomeProvidingModule()

    /** The consent being drafted: the draft store answers only what the home reads. */
    var draftInfo = ConsentDraftInfo(emptyList(), Deadline.ONE_MONTH)
    var draftItems = emptyList<br.com.daldadex.iti.feature.domain.model.DraftItemModel>()
    var userInfo = br.com.daldadex.iti.feature.domain.model.UserInfo(0, "", emptyList())
    var revokeAnswer: ResultState<Unit> = ResultSuccess(Unit)
    val revoked = mutableListOf<String>()
    val renew = object : br.com.daldadex.iti.feature.domain.repository.session.SessionRenewConsent {
        override var isFromRenewConsent = false
    }
    val cleared = mutableListOf<String>()
    private val drafts = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConsentDraftRepository::class.java)) { _, method, _ ->
        when (method.name) {
            "getDraftInfo" -> draftInfo
            "getDraftItems" -> draftItems
            "fetchDraftItems" -> ResultSuccess(draftItems)
            "setDraftItems" -> Unit
            "clearDraft" -> { cleared += "drafts"; Unit }
            else -> error("ConsentDraftRepository.${method.name} is not expected here")
        }
    } as ConsentDraftRepository
    private val consentInfo = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConsentInfoRepository::class.java)) { _, method, args ->
        when (method.name) {
            "saveDraftInfoUsers" -> { if ((args[0] as List<*>).isEmpty()) cleared += "user data"; Unit }
            "setInfoVisible" -> Unit
            "getConsentInstitutions" -> emptyList<InstitutionEntity>()
            "fetchUserInfo" -> ResultSuccess(userInfo)
            else -> error("ConsentInfoRepository.${method.name} is not expected here")
        }
    } as ConsentInfoRepository

    private fun baseConsentViewModel() = homeModule.provideBaseConsentViewModel(
        ClearInstitutionsUseCaseImpl(institutions),
        ClearConsentInfoUseCaseImpl(consentInfo),
        ClearDraftListUseCaseImpl(drafts),
        SendConsentDraftUseCaseImpl(unused(), contextSource, institutions, unused(), unused()),
        GetEnableV2UseCaseImpl(homeRepository),
        GetWeTakeCareUseCaseImpl(homeRepository)
    )

    override fun androidInjector() = AndroidInjector<Any> { instance ->
        if (instance is BaseOpenBankingUserConsentActivity) {
            BaseOpenBankingUserConsentActivity_MembersInjector.injectViewModel(
                instance,
                OpenBankingModule.OpenBankingModuleProviding()
                    .provideOpenBankingViewModel(SaveSourceNameUseCaseImpl(contextSource), homeInformation)
            )
        }
        if (instance is BaseConsentFragment) {
            BaseConsentFragment_MembersInjector.injectBaseConsentViewModel(instance, baseConsentViewModel())
        }
        if (instance is NavigationMainConsentHomeFragment) {
            NavigationMainConsentHomeFragment_MembersInjector.injectViewModel(
                instance, homeModule.provideNavigationMainConsentHomeViewModel(homeInformation, carouselUseCase)
            )
        }
        if (instance is BaseConsentDialogFragment) {
            BaseConsentDialogFragment_MembersInjector.injectBaseConsentViewModel(instance, baseConsentViewModel())
        }
        if (instance is InfoAndDeadlineFragment) {
            InfoAndDeadlineFragment_MembersInjector.injectViewModel(
                instance, homeModule.provideInfoAndDeadlineViewModel(GetDraftInfoUseCaseImpl(drafts))
            )
        }
        if (instance is WarningMissingAdvantagesDialogFragment) {
            WarningMissingAdvantagesDialogFragment_MembersInjector.injectViewModel(
                instance, homeModule.provideWarningMissingAdvantagesViewModel(GetConsentContextUseCaseImpl(contextSource))
            )
        }
        if (instance is UserConsentHomeV1Fragment) {
            UserConsentHomeV1Fragment_MembersInjector.injectViewModelUserConsentHome(
                instance, homeModule.provideUserConsentHomeV1ViewModel(GetDraftInfoUseCaseImpl(drafts))
            )
        }
        if (instance is FinancialInstitutionFragment) {
            FinancialInstitutionFragment_MembersInjector.injectFinancialInstitutionViewModel(
                instance,
                FinancialInstitutionModule.FinancialInstitutionProviderModule().provideFinancialInstitutionViewModel(
                    SearchInstitutionsUseCaseImpl(institutions),
                    GetPagedInstitutionsUseCaseImpl(institutions),
                    GetMainInstitutionsUseCaseImpl(institutions),
                    GetSelectedInstitutionsUseCaseImpl(consentInfo),
                    SaveSelectedInstitutionUseCaseImpl(institutions),
                    DeleteSelectedInstitutionUseCaseImpl(institutions)
                )
            )
        }
        injectStatusAndUserInfo(instance)
        injectReceiptDetails(instance)
        if (instance is BaseUserConsentHomeFragment) {
            BaseUserConsentHomeFragment_MembersInjector.injectViewModel(
                instance,
                homeModule.provideBaseUserConsentHomeViewModel(
                    carouselUseCase,
                    GetSelectedInstitutionsUseCaseImpl(unused()),
                    SaveSelectedInstitutionUseCaseImpl(institutions),
                    DeleteSelectedInstitutionUseCaseImpl(institutions),
                    ClearInstitutionsUseCaseImpl(institutions)
                )
            )
        }
    }

    private fun injectStatusAndUserInfo(instance: Any) {
        val status = { ConsentStatusModule.ConsentStatusProviderModule().provideConsentStatusViewModel(
            GetConsentContextUseCaseImpl(contextSource), GetDraftListUseCaseImpl(drafts)) }
        if (instance is ConsentsStatusFragment) ConsentsStatusFragment_MembersInjector(status).injectMembers(instance)
        if (instance is ConsentsAllReadyFragment) ConsentsAllReadyFragment_MembersInjector(status) { renew }.injectMembers(instance)
        if (instance is BaseAllReadyFragment) BaseAllReadyFragment_MembersInjector(status) { renew }.injectMembers(instance)
        if (instance is UserConsentInfoFragment) UserConsentInfoFragment_MembersInjector {
            ConsentInfoModule.UserConsentInfoProvidingModule().provideConsentInfoViewModel(
                GetUserInfoUseCaseImpl(consentInfo), SaveDraftInfoUseCaseImpl(consentInfo), GetSelectedInstitutionsUseCaseImpl(consentInfo))
        }.injectMembers(instance)
        if (instance is TerminateConsentSharingDialog) TerminateConsentSharingDialog_MembersInjector {
            homeModule.provideRevokeConsentDialogViewModel(object : RevokeConsentUseCase {
                override suspend fun revokeConsent(consentId: String, institutionId: String) = revokeAnswer.also { revoked += consentId }
            })
        }.injectMembers(instance)
        if (instance is PostRevokeOperationFragment) PostRevokeOperationFragment_MembersInjector {
            homeModule.providePostRevokeOperationViewModel(object : GetInstitutionThumbUseCase {
                override suspend fun execute(institutionId: String, institutionKey: String) =
                    ResultSuccess(br.com.daldadex.iti.feature.domain.model.LogoData(brand = institutionKey)).also { revoked += "logo $institutionId" }
            })
        }.injectMembers(instance)
        if (instance is ConsentDraftFragment) ConsentDraftFragment_MembersInjector {
            ConsentDraftModule.ConsentDraftProvidingModule().provideConsentDraftViewModel(
                ListConsentDraftUseCaseImpl(drafts, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(InstitutionLogoRepository::class.java)) { _, _, _ -> null } as InstitutionLogoRepository),
                SaveDraftListUseCaseImpl(drafts), GetDraftListUseCaseImpl(drafts), GetProductOriginUseCase(unused()), SetProductOriginUseCase(unused()))
        }.injectMembers(instance)
    }

    val renewed = mutableListOf<String>()

    /** The consent details screens over the details service at [server]; a renewal only records its consent. */
    private fun injectReceiptDetails(instance: Any) {
        val details = { ReceiptDetailsModule.ReceiptDetailsProvidingModule().providesReceiptDetailsViewModel(
            GetReceiptDetailsUseCaseImpl(ConsentDetailsRepositoryImpl(ServiceApiHelperImpl(CustomServerErrorBOFactory()),
                Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create()).build()
                    .create(ConsentDetailsServiceApi::class.java))),
            ReceiptDetailsModule.InformationConsentExcludeModule().providesTypeInformationConsentExclude(SuccessConsentExclude(), ErrorConsentExclude())) }
        val renewViewModel = { RenewConsentRedirectViewModel(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RenewConsentUseCase::class.java)) { _, _, args ->
            renewed += args[0] as String; kotlinx.coroutines.flow.emptyFlow<Any>() } as RenewConsentUseCase, unused(), unused()) }
        if (instance is CloseConsentDetailsFragment) CloseConsentDetailsFragment_MembersInjector(details, renewViewModel) { renew }.injectMembers(instance)
        if (instance is RenewConsentDetailsFragment) RenewConsentDetailsFragment_MembersInjector(details) { renew }.injectMembers(instance)
        if (instance is RenewConsentRedirectFragment) RenewConsentRedirectFragment_MembersInjector(renewViewModel).injectMembers(instance)
    }

    /** A dependency the screens under test never reach: any call fails the test. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            error("${T::class.java.simpleName}.${method.name} is not expected here")
        } as T
}

@RunWith(RobolectricTestRunner::class)
@Config(application = ConsentTestApplication::class)
class ConsentHomeScreensTest {

    private val app get() = RuntimeEnvironment.getApplication() as ConsentTestApplication

    private val home = """
        {"enableV2": true, "title": "Traga seus dados", "bannerTitle": "Seus dados, suas regras",
         "bannerDescription": "Compartilhe o que quiser", "bannerImage": "", "contextName": "loan",
         "consentScreensData": [{"title": "Sem seus dados", "subtitle": "s", "section": "x", "descriptions": ["a"]},
           {"title": "Quer mesmo sair?", "subtitle": "Perdera as vantagens", "section": "x", "descriptions": ["Ofertas"]}],
         "readMore": {"header": "Saiba mais", "title": "Open Finance", "description": "d", "firstSectionText": "f",
           "benefitsFirstTitle": "b1", "benefitsFirstDescription": "b1d", "benefitsSecondTitle": "b2",
           "benefitsSecondDescription": "b2d", "benefitsThirdTitle": "b3", "benefitsThirdDescription": "b3d",
           "secondSectionText": "s", "secondSectionDesc": "sd", "thirdSectionText": "t", "accessLink": "https://portal.invalid"},
         "weTakeCare": {"title": "Cuidamos", "firstItemIcon": "i1", "firstItemTitle": "t1", "firstItemDescription": "d1",
           "secondItemIcon": "i2", "secondItemTitle": "t2", "secondItemDescription": "d2"}}
    """.trimIndent()

    @After
    fun stopServer() = app.server.shutdown()

    private fun answerHome(body: String, code: Int = 200) {
        app.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path!!.startsWith("/open-banking/consents/home/")) MockResponse().setResponseCode(code).setBody(body)
                else MockResponse().setResponseCode(404)
        }
        app.server.start()
    }

    private fun startConsent(source: String): OpenBankingUserConsentActivity {
        val intent = NavigateUserConsentOpenBank.createConsentIntent(app, source)
        val resolved = app.packageManager.resolveActivity(intent, 0)
        assertEquals(OpenBankingUserConsentActivity::class.java.name, resolved?.activityInfo?.name)
        return Robolectric.buildActivity(OpenBankingUserConsentActivity::class.java, intent).setup().get()
    }

    private fun OpenBankingUserConsentActivity.currentScreen(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.navHostOpenBankingUserConsent) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private inline fun <reified T : Fragment> OpenBankingUserConsentActivity.waitFor(): T {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            (currentScreen() as? T)?.let { return it }
            Thread.sleep(50)
        }
        error("${T::class.java.simpleName} never shown; showing ${currentScreen()}")
    }

    @Test
    fun `the consent entry fetches the home of its source and shows the V2 home with the carousel`() {
        answerHome(home)

        val activity = startConsent("loan")
        val screen = activity.waitFor<UserConsentHomeV2Fragment>()
        ShadowLooper.idleMainLooper()

        val view = screen.requireView()
        assertEquals("Seus dados, suas regras", view.findViewById<TextView>(R.id.bannerTitle).text.toString())
        assertEquals("Compartilhe o que quiser", view.findViewById<TextView>(R.id.bannerDescription).text.toString())
        assertEquals(
            activity.getString(R.string.home_select_institutions_title),
            view.findViewById<TextView>(R.id.homeMessage).text.toString()
        )
        assertEquals(1, view.findViewById<RecyclerView>(R.id.institutionSelectionCarousel).adapter?.itemCount)
        val paths = List(app.server.requestCount) { app.server.takeRequest().path }
        assertTrue(paths.toString(), paths.all { it == "/open-banking/consents/home/loan" })
    }

    @Test
    fun `the home's more details opens the institution selection with the main institutions`() {
        answerHome(home)
        val activity = startConsent("loan")
        activity.waitFor<UserConsentHomeV2Fragment>().onMoreDetailsClick()

        val screen = activity.waitFor<FinancialInstitutionFragment>()
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }

        val list = screen.requireView().findViewById<RecyclerView>(R.id.rvInstitution)
        // header, the one main institution, the second header, then the paged list
        assertTrue("${list.adapter?.itemCount}", (list.adapter?.itemCount ?: 0) >= 3)
        assertEquals(android.view.View.VISIBLE, list.visibility)
    }

    @Test
    fun `the home's read more opens the sheet with the home's texts`() {
        answerHome(home)
        val activity = startConsent("loan")
        activity.waitFor<UserConsentHomeV2Fragment>().requireView().findViewById<TextView>(R.id.bannerReadMore).performClick()

        val readMore = activity.waitFor<ReadMoreFragment>()
        ShadowLooper.idleMainLooper()

        assertNotNull(readMore.view)
        assertEquals("Saiba mais", activity.findViewById<TextView>(R.id.tvReadMoreHeaderTitle).text.toString())
        assertEquals("Open Finance", activity.findViewById<TextView>(R.id.tvReadMoreTitle).text.toString())
    }

    @Test
    fun `without the home service the V1 home shows its own texts, the carousel and the drafted deadline`() {
        answerHome("{}", code = 500)
        app.draftInfo = ConsentDraftInfo(emptyList(), Deadline.ONE_MONTH)

        val activity = startConsent("loan")
        val view = activity.waitFor<UserConsentHomeV1Fragment>().requireView()
        ShadowLooper.idleMainLooper()

        assertEquals(activity.getString(R.string.home_banner_title), view.findViewById<TextView>(R.id.bannerTitle).text.toString())
        assertEquals(1, view.findViewById<RecyclerView>(R.id.institutionSelectionCarousel).adapter?.itemCount)
        assertEquals(Deadline.ONE_MONTH.label, view.findViewById<TextView>(R.id.selectedDeadline).text.toString())
    }

    @Test
    fun `the V2 home's bottom button opens the drafted data and deadline`() {
        answerHome(home)
        app.draftInfo = ConsentDraftInfo(
            listOf(DraftInfoUser(1, "Dados cadastrais", "", true, emptyList())), Deadline.ONE_MONTH
        )
        val activity = startConsent("loan")
        activity.waitFor<UserConsentHomeV2Fragment>().requireView().findViewById<TextView>(R.id.btnBottom).performClick()

        val view = activity.waitFor<InfoAndDeadlineFragment>().requireView()
        ShadowLooper.idleMainLooper()

        assertTrue(
            view.findViewById<TextView>(R.id.tvDeadlineDescription).text.toString(),
            view.findViewById<TextView>(R.id.tvDeadlineDescription).text.contains(Deadline.ONE_MONTH.label)
        )
    }

    @Test
    fun `leaving the home with an institution chosen asks first, and confirming ends the flow`() {
        answerHome(home)
        val activity = startConsent("loan")
        val carousel = activity.waitFor<UserConsentHomeV2Fragment>().requireView()
            .findViewById<RecyclerView>(R.id.institutionSelectionCarousel)
        carousel.measure(0, 0)
        carousel.layout(0, 0, 1000, 400)
        carousel.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()

        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        val warning = activity.supportFragmentManager.findFragmentByTag("WarningMissingAdvantagesDialogFragment")
            as WarningMissingAdvantagesDialogFragment
        val sheet = warning.requireDialog()
        assertEquals("Quer mesmo sair?", sheet.findViewById<TextView>(R.id.tvTitleWarningMissingAdvantages).text.toString())
        assertTrue(!activity.isFinishing)

        sheet.findViewById<android.view.View>(R.id.btnSecondaryWarningMissingAdvantages).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
        assertEquals(listOf("user data", "drafts"), app.cleared)
    }
}
