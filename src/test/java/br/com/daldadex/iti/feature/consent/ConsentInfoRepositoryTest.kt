/*
 * Tests the consent user-info repository and the draft-saving use case. The Koin API module points
 * at a MockWebServer, and the database module runs on the Robolectric application. The repository
 * reads user info from the server. Drafts saved by saveDraftInfoUsers, or by the use case, are
 * held in a SessionUserDataImpl built on a SessionManagementImpl and a proxy SessionDrafts that
 * returns empty lists. fetchUserInfo returns the server's groups until a draft exists; after that
 * it returns the draft's groups with the server's id and name. The server is shut down and the
 * database closed after each test.
 */
package br.com.daldadex.iti.feature.consent

import br.com.daldadex.iti.feature.data.local.database.OpenBankingDatabase
import br.com.daldadex.iti.feature.data.local.repository.institution.InstitutionLocalServiceImpl
import br.com.daldadex.iti.feature.data.local.repository.session.management.SessionManagementImpl
import br.com.daldadex.iti.feature.data.local.repository.session.userdata.SessionUserDataImpl
import br.com.daldadex.iti.feature.data.remote.api.HomeServiceApi
import br.com.daldadex.iti.feature.data.remote.helper.ServiceApiHelper
import br.com.daldadex.iti.feature.data.remote.model.result.ResultSuccess
import br.com.daldadex.iti.feature.data.remote.repository.consent.info.ConsentInfoRepositoryImpl
import br.com.daldadex.iti.feature.di.modules.OpenBankingUserConsentApiModule
import br.com.daldadex.iti.feature.di.modules.OpenBankingUserConsentDatabaseModule
import br.com.daldadex.iti.feature.domain.model.DomainData
import br.com.daldadex.iti.feature.domain.model.DraftInfoUser
import br.com.daldadex.iti.feature.domain.model.SubData
import br.com.daldadex.iti.feature.domain.model.UserInfo
import br.com.daldadex.iti.feature.domain.model.UserInfoData
import br.com.daldadex.iti.feature.domain.usecase.savedraftinfo.SaveDraftInfoUseCaseImpl
import br.com.daldadex.iti.feature.domain.repository.session.SessionDrafts
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import java.lang.reflect.Proxy
import kotlin.reflect.KClass
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class ConsentInfoRepositoryTest {

    private val server = MockWebServer().apply { start() }

    private val apiBuilder = object : ServiceApiBuilder {
        override fun <T : Any> createService(type: KClass<T>): T = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(type.java)
    }

    /**
     * The API and database module lists are combined into one isolated Koin app, and the database
     * module is built on the Robolectric application.
     */
    private val koin = koinApplication {
        modules(
            OpenBankingUserConsentApiModule.getApiModules(apiBuilder) +
                OpenBankingUserConsentDatabaseModule.getModules(RuntimeEnvironment.getApplication())
        )
    }.koin

    /** The session's drafts (feature-openbanking's SessionDraftsImpl is not in this part): empty, whatever members it has. */
    private val drafts = Proxy.newProxyInstance(SessionDrafts::class.java.classLoader, arrayOf(SessionDrafts::class.java)) { _, method, _ ->
        if (method.returnType == List::class.java) emptyList<Any>() else null
    } as SessionDrafts

    /**
     * The repository and the assertions share this one instance, so drafts saved through the
     * repository can be read back from it.
     */
    private val sessionUserData = SessionUserDataImpl(drafts, SessionManagementImpl())

    /**
     * Institutions come from a local service over the database's institution DAO. The helper and
     * the service come from Koin.
     */
    private val repository = ConsentInfoRepositoryImpl(
        koin.get<ServiceApiHelper>(),
        koin.get<HomeServiceApi>(),
        InstitutionLocalServiceImpl(koin.get<OpenBankingDatabase>().institutionDao()),
        sessionUserData
    )

    /**
     * The answer's fields line up with the expected values: dataCode, dataName, icon and
     * isAllChecked become DomainData's leading arguments, and each subData entry becomes a
     * UserInfoData.
     */
    private val answer = """{"id":7,"name":"Ana","items":[{"dataCode":2,"dataName":"Cadastro","icon":"id","isAllChecked":true,
        "subData":[{"id":3,"name":"CPF","active":true,"permissions":["READ"]}]}]}"""

    @After
    fun tearDown() {
        server.shutdown()
        // Closing the database releases it before the next test builds a new one.
        koin.get<OpenBankingDatabase>().close()
    }

    @Test
    fun withNothingChosenYetTheUserInfoIsTheAnswersGroups() = runBlocking {
        server.enqueue(MockResponse().setBody(answer))

        val result = repository.fetchUserInfo()

        // With no draft saved, the result is the server answer itself, read from the user-info
        // endpoint.
        assertEquals("/open-banking/consents/user-info", server.takeRequest().path)
        val expected = UserInfo(7, "Ana", listOf(DomainData(2, "Cadastro", "id", true, listOf(UserInfoData(3, "CPF", true, listOf("READ"))))))
        assertEquals(expected, (result as ResultSuccess).data)
    }

    @Test
    fun onceTheDraftHoldsAChoiceTheSessionsGroupsReplaceTheAnswers() = runBlocking {
        server.enqueue(MockResponse().setBody(answer))
        // Saving a draft first changes what fetchUserInfo returns, even though the server still
        // answers with its own group.
        repository.saveDraftInfoUsers(listOf(DraftInfoUser(5, "Contas", "acc", false, listOf(SubData(6, "Saldo", false, emptyList())))))

        val result = repository.fetchUserInfo()

        // Id 7 and the name still come from the server. The group list is the draft's, with
        // DraftInfoUser and SubData carried over field by field into DomainData and UserInfoData.
        val expected = UserInfo(7, "Ana", listOf(DomainData(5, "Contas", "acc", false, listOf(UserInfoData(6, "Saldo", false, emptyList())))))
        assertEquals(expected, (result as ResultSuccess).data)
    }

    @Test
    fun theChoicesOnScreenAreSavedAsTheDraftOfTheUsersGroups() {
        val info = UserInfo(
            7, "Ana", listOf(
                DomainData(2, "Cadastro", "id", true, listOf(UserInfoData(3, "CPF", true, listOf("READ")), UserInfoData(4, "Nome", true, emptyList()))),
                DomainData(5, "Contas", "acc", true, listOf(UserInfoData(6, "Saldo", true, emptyList())))
            )
        )
        // On screen the user unchecked the group "Cadastro" and its item "Nome"; "Contas" is not on screen.
        val onScreen = listOf(DomainData(2, "Cadastro", "id", false, listOf(UserInfoData(4, "Nome", false, emptyList()))))

        // As expected below, the on-screen group with dataCode 2 overrides that group's values:
        // isAllChecked becomes false and "Nome" (id 4) becomes false. "CPF" (id 3), which is not
        // on screen, keeps true. Group 5, not on screen at all, is copied unchanged. The draft
        // keeps every group of info, in info's order.
        SaveDraftInfoUseCaseImpl(repository).saveDraftInfo(onScreen, info)

        val expected = listOf(
            DraftInfoUser(2, "Cadastro", "id", false, listOf(SubData(3, "CPF", true, listOf("READ")), SubData(4, "Nome", false, emptyList()))),
            DraftInfoUser(5, "Contas", "acc", true, listOf(SubData(6, "Saldo", true, emptyList())))
        )
        // Reads the draft back from the session user data that the repository writes to.
        assertEquals(expected, sessionUserData.userInfo)
    }
}
