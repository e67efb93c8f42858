/*
 * Checks the onboarding session that OnboardSessionModule provides, together with
 * OnboardScreenFlowRepositoryImpl, which reads and writes the screen flow on that same session.
 * JUnit 4 creates a new instance for each test, so each test gets a fresh session and repository.
 * Where a test needs a flow, it saves one through SetScreenFlowUseCase before walking, editing or
 * clearing it through the use cases and then checking the session's fields. The phone test calls
 * use cases that take the session directly. The last test checks how the flow type sets the flags
 * of a bare OnboardInMemorySession.
 */
package com.daldadex.iti.flows.onboarduserdata

import br.com.daldadex.iti.feature.domain.model.UserPhoneDTO
import br.com.daldadex.iti.feature.domain.userdata.data.session.OnboardSessionData
import com.daldadex.iti.common.domain.onboard.model.flow.FlowType
import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO
import com.daldadex.iti.common.domain.onboard.model.flow.ScreenType
import com.daldadex.iti.common.domain.onboard.model.user.ClientType
import com.daldadex.iti.common.domain.onboard.model.user.EnrichmentBO
import com.daldadex.iti.flows.onboarduserdata.data.OnboardInMemorySession
import com.daldadex.iti.flows.onboarduserdata.data.OnboardScreenFlowRepositoryImpl
import com.daldadex.iti.flows.onboarduserdata.di.OnboardSessionModule
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.AddNextScreenUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardSessionUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardPhoneSessionUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetSessionEnrichedPhoneUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.RemoveScreenFromFlowUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.SelectUserPhoneUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.SetNonClientEnrichmentDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.SetScreenFlowUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdatePhoneUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateSessionEnrichedPhoneUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UserHasEditedPhoneUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The onboarding session and its screen flow, as the Dagger module provides the session. */
@RunWith(RobolectricTestRunner::class)
class OnboardSessionFlowTest {

    private val session = OnboardSessionModule().provideOnboardSession()
    /**
     * The repository wraps this exact session object, so a flow saved through it shows up in
     * session.screenFlow and session.clientType.
     */
    private val flowRepository = OnboardScreenFlowRepositoryImpl(session)

    /**
     * Builds a dynamic PF flow for a non-client, with screens in the order given. The list is
     * mutable because one test adds a screen to the saved flow and removes it again.
     */
    private fun flow(vararg screens: ScreenType) = OnboardFlowBO(
        isDynamic = true,
        onboardingId = "onb-1",
        flowType = FlowType.PF,
        onboardScreenFlowBO = OnboardFlowBO.OnboardScreenFlowBO(
            screens.map { OnboardFlowBO.OnboardScreenBO(it) }.toMutableList()
        ),
        clientType = ClientType.NOT_CLIENT,
        isEarlyRegistration = false,
        firstName = "Ana"
    )

    /**
     * Blocks on GetNextScreenUseCase for the screen after type. A null type asks for the first
     * screen, as the first test shows.
     */
    private fun next(type: ScreenType?) =
        GetNextScreenUseCase(flowRepository).getNextScreen(type).blockingGet().screenType

    @Test
    fun `the saved flow hands out its screens in order, then INVALID`() {
        SetScreenFlowUseCase(flowRepository).execute(flow(ScreenType.NAME, ScreenType.EMAIL)).blockingGet()

        assertEquals(ScreenType.NAME, next(null))
        assertEquals(ScreenType.EMAIL, next(ScreenType.NAME))
        // Past the last screen the answer is INVALID, not an error.
        assertEquals(ScreenType.INVALID, next(ScreenType.EMAIL))
        // Saving the flow carries its clientType onto the session; the next test shows UNDEFINED
        // when nothing is saved.
        assertEquals(ClientType.NOT_CLIENT, session.clientType)
        assertTrue(session.isTermsAccepted)
    }

    @Test
    fun `without a flow every screen is INVALID`() {
        // With no saved flow, even the first request (null) gives INVALID.
        assertEquals(ScreenType.INVALID, next(null))
        assertEquals(ClientType.UNDEFINED, session.clientType)
    }

    @Test
    fun `a screen is added right after the current one once and removed by type`() {
        SetScreenFlowUseCase(flowRepository).execute(flow(ScreenType.NAME, ScreenType.EMAIL)).blockingGet()
        val add = AddNextScreenUseCase(flowRepository)
        // The params name the anchor screen (NAME) and the screen to insert right after it.
        val params = AddNextScreenUseCase.Params(ScreenType.NAME, OnboardFlowBO.OnboardScreenBO(ScreenType.MOTHER_NAME))

        add.execute(params).blockingGet()
        // The second identical add changes nothing: MOTHER_NAME appears only once in the list
        // checked below.
        add.execute(params).blockingGet()
        assertEquals(listOf(ScreenType.NAME, ScreenType.MOTHER_NAME, ScreenType.EMAIL),
            session.screenFlow!!.screens.map { it.screenType })

        // Removal goes by screen type, so afterwards NAME is again followed directly by EMAIL.
        RemoveScreenFromFlowUseCase(flowRepository).removeScreen(ScreenType.MOTHER_NAME).blockingGet()
        assertEquals(ScreenType.EMAIL, next(ScreenType.NAME))
    }

    @Test
    fun `the edited phone wins over the enriched one once the user edited it`() {
        // Stores area code, number and validation id as the user's own phone.
        UpdatePhoneUseCase(session).execute(UpdatePhoneUseCase.Params("11", "987654321", "val-1"))
        // The enriched phone is stored as the already formatted string it is given.
        UpdateSessionEnrichedPhoneUseCase(session).execute(UpdateSessionEnrichedPhoneUseCase.Params("(21) 91234-5678"))
        // The selector reads the user's phone through GetOnboardPhoneSessionUseCase and chooses
        // between that phone and the value the caller passes in.
        val select = SelectUserPhoneUseCase(session, GetOnboardPhoneSessionUseCase(session))

        assertEquals("(21) 91234-5678", GetSessionEnrichedPhoneUseCase(session).execute(null))
        // Before the user edits the phone, the selector hands back the caller's value unchanged,
        // here the placeholder "enriched".
        assertEquals("enriched", select.execute(SelectUserPhoneUseCase.Params("enriched")))

        UserHasEditedPhoneUseCase(session).execute(Unit)
        // Once the phone is marked as edited, the stored phone wins and comes out formatted: ddd
        // 11 with number 987654321 becomes (11) 98765-4321.
        assertEquals("(11) 98765-4321", select.execute(SelectUserPhoneUseCase.Params("enriched")))
        // The validation id stays attached to the stored phone.
        assertEquals("val-1", GetOnboardPhoneSessionUseCase(session).execute(Unit).validationId)
    }

    @Test
    fun `clearing the session resets it and the shared onboarding session data`() {
        SetScreenFlowUseCase(flowRepository).execute(flow(ScreenType.NAME)).blockingGet()
        // With all three enrichment flags true, the session's isWhatsAppOptedIn, isCreditApproved
        // and isNotificationsEnabled all read true below.
        SetNonClientEnrichmentDataUseCase(session).execute(EnrichmentBO(minimum = true, age = true, maximum = true))
        // setStep(3) is read back as retryCount 3.
        session.setStep(3)
        UserHasEditedPhoneUseCase(session).execute(Unit)
        session.userId = "11144477735"
        // OnboardSessionData is shared state outside the session object; it is filled here so the
        // test can see that the clear resets it too.
        OnboardSessionData.isEnabled = true
        OnboardSessionData.token = "tok"
        OnboardSessionData.phone = UserPhoneDTO(ddd = "11", number = "9")
        assertTrue(session.isWhatsAppOptedIn && session.isCreditApproved && session.isNotificationsEnabled)
        assertEquals(3, session.retryCount)

        // Blocks until the clear completes, so the checks below see its result.
        ClearOnboardSessionUseCase(session).execute(null).blockingGet()

        // The saved flow is gone, so even the first screen is INVALID again.
        assertEquals(ScreenType.INVALID, next(null))
        assertFalse(session.isEnrolled)
        assertEquals("", session.documentNumber)
        assertFalse(OnboardSessionData.isEnabled)
        assertEquals("", OnboardSessionData.token)
        assertEquals(UserPhoneDTO(), OnboardSessionData.phone)
        // After the clear, setStep(null) leaves retryCount at 18 rather than 0.
        session.setStep(null)
        assertEquals(18, session.retryCount)
    }

    @Test
    fun `the flow type decides the PF and PF step flags`() {
        // A bare session, not the module's, so the flags start from their defaults.
        val inMemory = OnboardInMemorySession()
        assertTrue(inMemory.isFlowStarted && inMemory.isSignatureDone)
        // PF_STEP_ON_PJ_FLOW switches isFlowStarted off and leaves isSignatureDone on.
        inMemory.setFlowType(FlowType.PF_STEP_ON_PJ_FLOW)
        assertFalse(inMemory.isFlowStarted)
        assertTrue(inMemory.isSignatureDone)
    }
}
