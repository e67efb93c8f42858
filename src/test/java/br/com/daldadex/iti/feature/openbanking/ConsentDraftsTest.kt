/*
 * Tests of the consent-draft use cases, wired over real session stores and the drafts service on
 * ConsentApis' MockWebServer. Two ConsentDraftRepositoryImpl instances share the same
 * SessionDraftsImpl, so a draft list saved through one is read through the other. Deadlines come
 * from an in-memory DeadlineDataSource that keeps the last chosen value. Each test enqueues server
 * responses in the order the use cases will send requests, then asserts on the result and on the
 * recorded requests.
 */
package br.com.daldadex.iti.feature.openbanking

import br.com.daldadex.iti.feature.data.local.repository.session.draft.SessionDraftsImpl
import br.com.daldadex.iti.feature.data.local.repository.session.management.SessionManagementImpl
import br.com.daldadex.iti.feature.data.local.repository.session.userdata.SessionUserDataImpl
import br.com.daldadex.iti.feature.data.remote.model.error.CustomErrorType
import br.com.daldadex.iti.feature.data.remote.model.result.ResultSuccess
import br.com.daldadex.iti.feature.data.remote.repository.consent.draft.ConsentDraftRepositoryImpl
import br.com.daldadex.iti.feature.domain.model.ConsentDraftStatus
import br.com.daldadex.iti.feature.domain.model.Deadline
import br.com.daldadex.iti.feature.domain.model.DraftItemModel
import br.com.daldadex.iti.feature.domain.model.DraftRedirectPage
import br.com.daldadex.iti.feature.domain.model.FailedValidationRedirect
import br.com.daldadex.iti.feature.domain.model.FailedValidationType
import br.com.daldadex.iti.feature.domain.model.SucceedResumeDraft
import br.com.daldadex.iti.feature.domain.repository.homeuserinfo.DeadlineDataSource
import br.com.daldadex.iti.feature.domain.usecase.getdraftinfo.GetDraftInfoUseCaseImpl
import br.com.daldadex.iti.feature.domain.usecase.getdraftlist.GetDraftListUseCaseImpl
import br.com.daldadex.iti.feature.domain.usecase.listconsentdraft.ListConsentDraftUseCaseImpl
import br.com.daldadex.iti.feature.domain.usecase.resumedraft.ResumeDraftUseCaseImpl
import br.com.daldadex.iti.feature.domain.usecase.savedraftlist.SaveDraftListUseCaseImpl
import br.com.daldadex.iti.feature.domain.usecase.updatedraftlist.UpdateDraftListUseCaseImpl
import br.com.daldadex.iti.feature.data.local.entity.institution.InstitutionEntity
import br.com.daldadex.iti.feature.data.local.repository.consentcontext.ConsentContextDataSourceImpl
import br.com.daldadex.iti.feature.data.local.repository.session.common.SessionCommonImpl
import br.com.daldadex.iti.feature.data.local.repository.session.homepage.SessionHomePageImpl
import br.com.daldadex.iti.feature.domain.model.DraftInfoUser
import br.com.daldadex.iti.feature.domain.model.MultipleValidation
import br.com.daldadex.iti.feature.domain.model.SingleValidation
import br.com.daldadex.iti.feature.domain.model.SubData
import br.com.daldadex.iti.feature.domain.model.ValidationError
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionSearchRepository
import br.com.daldadex.iti.feature.domain.usecase.cleardraftlist.ClearDraftListUseCaseImpl
import br.com.daldadex.iti.feature.domain.usecase.sendconsentdraft.SendConsentDraftUseCaseImpl
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Consent drafts: listing them from the drafts service, resuming them, updating their status and the draft info. */
@RunWith(RobolectricTestRunner::class)
class ConsentDraftsTest {

    /**
     * A fresh ConsentApis per test means a fresh server and an empty institutions list for every
     * test method.
     */
    private val apis = ConsentApis()
    private val server = apis.server
    private val sessionDrafts = SessionDraftsImpl()
    /**
     * Holds the last deadline set through deadlines; it stays null until a test sets one.
     */
    private var deadline: Deadline? = null
    private val deadlines = object : DeadlineDataSource {
        override fun setDeadline(deadline: Deadline) {
            this@ConsentDraftsTest.deadline = deadline
        }
        // Only getDeadline is faked; the list of deadlines still comes from Deadline.getDeadlines.
        override fun getDeadlines(isUpdated: Boolean): List<Deadline> = Deadline.getDeadlines(isUpdated)
        override fun getDeadline(): Deadline? = deadline
    }
    /**
     * This repository and draftRepository below hold separate SessionUserDataImpl instances. User
     * info set on userData is therefore seen only through draftRepository.
     */
    private val repository = ConsentDraftRepositoryImpl(
        apis.helper, apis.service(), deadlines, sessionDrafts, SessionUserDataImpl(sessionDrafts, SessionManagementImpl())
    )
    /**
     * Listing attaches each draft's logo from logoRepository, which reads the institutions list.
     */
    private val listDrafts = ListConsentDraftUseCaseImpl(repository, apis.logoRepository)
    /**
     * Resuming reads the session's draft list and falls back to listing from the service when none
     * is saved, as the tests below show.
     */
    private val resumeDraft = ResumeDraftUseCaseImpl(listDrafts, GetDraftListUseCaseImpl(repository))

    /**
     * The context id set here is sent as the requesterId header of the send request.
     */
    private val contextSource = ConsentContextDataSourceImpl(SessionCommonImpl(), SessionHomePageImpl())
    private val userData = SessionUserDataImpl(sessionDrafts, SessionManagementImpl())
    private val draftRepository = ConsentDraftRepositoryImpl(apis.helper, apis.service(), deadlines, sessionDrafts, userData)

    /** The selected institutions (the app keeps them in Room through this repository). */
    private val selected = object : InstitutionSearchRepository {
        override suspend fun getLocalInstitutions(): List<InstitutionEntity> = apis.institutions
        override suspend fun searchInstitutions(query: String, limit: Int) = error("not used")
        override suspend fun saveInstitution(institution: InstitutionEntity) = error("not used")
        override suspend fun clearInstitutions() = error("not used")
        override suspend fun insertInstitutions(institutions: List<InstitutionEntity>) = error("not used")
        override suspend fun getPagedInstitutions(limit: Int) = error("not used")
        override suspend fun removeInstitution(id: String) = error("not used")
    }

    private val sendDraft = SendConsentDraftUseCaseImpl(draftRepository, contextSource, selected, apis.logoRepository, SaveDraftListUseCaseImpl(draftRepository))

    @After
    fun tearDown() = server.shutdown()

    /**
     * Builds a draft whose brand id is "bank-" plus id and whose name is "Bank " plus id, e.g. id
     * "2" gives "bank-2" and "Bank 2".
     */
    private fun draft(id: String, status: ConsentDraftStatus) = DraftItemModel("bank-$id", id, "Bank $id", null, status)

    @Test
    fun `the drafts of the session are listed by the service with their institution's logo`() {
        apis.institutions += apis.institution("bank-1", "Bank One")
        // The session holds the draft id d-1, which the list request sends in its body.
        sessionDrafts.setDraftIds(listOf("d-1"))
        server.enqueue(MockResponse().setBody("""{"draftConsents":[{"brandId":"bank-1","draftId":"d-1","brandName":"Bank One","consentId":null}]}"""))

        // A null consentId in the reply leaves the draft PENDING.
        val drafts = (runBlocking { listDrafts.listDrafts() } as ResultSuccess).data

        assertEquals(listOf("d-1"), drafts.map { it.draftId })
        assertEquals(ConsentDraftStatus.PENDING, drafts[0].status)
        // The expected drawable comes from the logo repository's own cached lookup for bank-1, not
        // from a fixed resource.
        assertEquals(apis.logoRepository.let { runBlocking { it.getCachedLogo("bank-1") } }.drawableRes, drafts[0].drawableRes)
        val request = server.takeRequest()
        assertEquals("/open-banking/consents/drafts/list", request.path)
        // Listing POSTs the session's draft ids as {"ids":[...]} to the list endpoint.
        assertEquals("""{"ids":["d-1"]}""", request.body.readUtf8())
    }

    @Test
    fun `resuming the session's drafts leads to the page their statuses call for`() {
        // Saves the given drafts into the session, then resumes and returns the chosen page.
        fun resume(vararg drafts: DraftItemModel): DraftRedirectPage {
            SaveDraftListUseCaseImpl(repository).saveDraftList(drafts.toList())
            return (runBlocking { resumeDraft.resumeDraft() } as SucceedResumeDraft).routeRedirect
        }
        // One SUCCESS gives SINGLE_CLEAR and two give ALL_CLEAR. SUCCESS with FAIL gives
        // NON_PENDING, and SUCCESS with PENDING gives MORE_TO_VALIDATE.
        assertEquals(DraftRedirectPage.SINGLE_CLEAR, resume(draft("1", ConsentDraftStatus.SUCCESS)))
        assertEquals(DraftRedirectPage.ALL_CLEAR, resume(draft("1", ConsentDraftStatus.SUCCESS), draft("2", ConsentDraftStatus.SUCCESS)))
        assertEquals(DraftRedirectPage.NON_PENDING, resume(draft("1", ConsentDraftStatus.SUCCESS), draft("2", ConsentDraftStatus.FAIL)))
        assertEquals(DraftRedirectPage.MORE_TO_VALIDATE, resume(draft("1", ConsentDraftStatus.SUCCESS), draft("2", ConsentDraftStatus.PENDING)))
        // Drafts saved in the session are resumed without calling the service.
        assertEquals(0, server.requestCount)
    }

    @Test
    fun `without drafts in the session they are fetched, and a failed fetch fails the resume with the server's error`() {
        // No drafts are saved, so the resume fetches the list, and that one request gets a 503.
        server.enqueue(MockResponse().setResponseCode(503))

        val failed = runBlocking { resumeDraft.resumeDraft() } as FailedValidationRedirect

        assertEquals(FailedValidationType.FAILED_RESUME_DRAFT, failed.type)
        // The 503 reaches the result as a REQUEST_ERROR in the failure's message.
        assertEquals(CustomErrorType.REQUEST_ERROR, failed.message?.getErrorType())
        assertEquals(1, server.requestCount)
    }

    @Test
    fun `a draft's status and consent are updated in the session`() {
        SaveDraftListUseCaseImpl(repository).saveDraftList(listOf(draft("1", ConsentDraftStatus.PENDING), draft("2", ConsentDraftStatus.PENDING)))

        // Only draft "2" changes, to consent "c-2" and SUCCESS; draft "1" keeps PENDING and the
        // list keeps its order.
        UpdateDraftListUseCaseImpl(repository).updateDraft("2", "c-2", ConsentDraftStatus.SUCCESS)

        val drafts = GetDraftListUseCaseImpl(repository).getDraftList()
        assertEquals(listOf(ConsentDraftStatus.PENDING, ConsentDraftStatus.SUCCESS), drafts.map { it.status })
        assertEquals("c-2", drafts[1].consentId)
        // removeDraftItems drops drafts by draftId, leaving only "2".
        repository.removeDraftItems(listOf("1"))
        assertEquals(listOf("2"), GetDraftListUseCaseImpl(repository).getDraftList().map { it.draftId })
    }

    @Test
    fun `the draft info carries the chosen deadline, else the default one`() {
        val info = GetDraftInfoUseCaseImpl(repository)
        // Read before any deadline is chosen, so this is the default.
        val default = info.getDraftInfo().deadline

        deadlines.setDeadline(Deadline.SIX_MONTHS)

        assertEquals(Deadline.SIX_MONTHS, info.getDraftInfo().deadline)
        // The default equals the deadline of a fresh SessionUserDataImpl.
        assertEquals(SessionUserDataImpl(SessionDraftsImpl(), SessionManagementImpl()).deadline, default)
    }

    @Test
    fun `a draft is sent per chosen institution with the chosen data and deadline, and a single one redirects to it`() {
        // The institution gets a link because a single draft redirects to its institution's link.
        apis.institutions += apis.institution("bank-1", "Bank One").copy(link = "https://bank.invalid")
        contextSource.setContextId("ctx-9")
        // Group 10 holds sub-data 11 with a true flag and sub-data 12 with a false one. Only 11
        // reaches groupingData, as {10, 11}.
        userData.userInfo = listOf(
            DraftInfoUser(10, "Cadastro", "user", false, listOf(SubData(11, "Nome", true, emptyList()), SubData(12, "Renda", false, emptyList())))
        )
        // THREE_MONTHS is sent as requestDeadline 3.
        deadlines.setDeadline(Deadline.THREE_MONTHS)
        server.enqueue(MockResponse().setBody("""{"draftConsents":[{"brandId":"bank-1","draftId":"d-1","brandName":"Bank One","consentId":null}]}"""))

        val state = runBlocking { sendDraft.execute() }

        // The service returns one draft, so the state is SingleValidation with that draft id and
        // the institution's link.
        assertEquals(SingleValidation("d-1", "https://bank.invalid"), state)
        val request = server.takeRequest()
        assertEquals("/open-banking/consents/drafts", request.path)
        assertEquals("ctx-9", request.getHeader("requesterId"))
        assertEquals(
            """[{"brandId":"bank-1","brandName":"Bank One","groupingData":[{"dataRelationCode":10,"subDataRelationCode":11}],"requestDeadline":3}]""",
            request.body.readUtf8()
        )
        // The sent drafts are saved to the session, and ClearDraftListUseCaseImpl empties that
        // list again.
        assertEquals(listOf("d-1"), GetDraftListUseCaseImpl(draftRepository).getDraftList().map { it.draftId })
        ClearDraftListUseCaseImpl(draftRepository).execute()
        assertEquals(emptyList<DraftItemModel>(), GetDraftListUseCaseImpl(draftRepository).getDraftList())
    }

    @Test
    fun `several saved drafts go to the multiple validation, a refused send to the validation error`() {
        apis.institutions += apis.institution("bank-1", "Bank One")
        apis.institutions += apis.institution("bank-2", "Bank Two")
        // MockWebServer serves enqueued responses in order: the first send gets the two-draft
        // reply and the second send gets the 500.
        server.enqueue(MockResponse().setBody("""{"draftConsents":[{"brandId":"bank-1","draftId":"d-1","brandName":"Bank One","consentId":null},{"brandId":"bank-2","draftId":"d-2","brandName":"Bank Two","consentId":null}]}"""))
        server.enqueue(MockResponse().setResponseCode(500))

        // Two drafts back from the service give MultipleValidation carrying both.
        assertEquals(2, ((runBlocking { sendDraft.execute() } as MultipleValidation).data).draftConsents.size)
        val error = runBlocking { sendDraft.execute() } as ValidationError
        // The refused send becomes a ValidationError whose server message has the REQUEST_ERROR
        // type.
        assertEquals(CustomErrorType.REQUEST_ERROR, error.serverErrorMessage.getErrorType())
    }
}
