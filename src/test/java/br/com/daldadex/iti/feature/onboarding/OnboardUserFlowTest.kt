/*
 * Checks that updating the onboarding flow rewrites the stored user. The repository is a real data
 * source over Gson and SecureStorage, and the get, update and flow-update use cases are chained on
 * it, so every step goes through storage. Each test seeds a user with repository.save, runs
 * updateUserFlowData and reads the user back with stored.
 */
package br.com.daldadex.iti.feature.onboarding

import br.com.daldadex.iti.feature.domain.model.OnboardFlowBO
import br.com.daldadex.iti.feature.domain.model.ProductProposal
import com.daldadex.iti.common.domain.onboard.model.flow.ScreenType as ScreenTypeBO
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import br.com.daldadex.iti.feature.domain.model.UserPhoneDTO
import br.com.daldadex.iti.feature.domain.type.ClientType
import br.com.daldadex.iti.feature.domain.userdata.data.datasource.OnboardUserDataSourceImpl
import br.com.daldadex.iti.feature.domain.userdata.data.repository.OnboardUserDataRepositoryImpl
import br.com.daldadex.iti.feature.domain.userdata.data.session.OnboardSessionData
import br.com.daldadex.iti.feature.domain.userdata.usecases.ClearPhoneUseCaseImpl
import br.com.daldadex.iti.feature.domain.userdata.usecases.GetOnboardUserDataUseCaseImpl
import br.com.daldadex.iti.feature.domain.userdata.usecases.UpdateOnboardUserDataUseCaseImpl
import br.com.daldadex.iti.feature.domain.userdata.usecases.UpdateUserFlowDataUseCaseImpl
import br.com.daldadex.security.securestorage.SecureStorage
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OnboardUserFlowTest {

    private val repository = OnboardUserDataRepositoryImpl(
        OnboardUserDataSourceImpl(Gson(), SecureStorage(RuntimeEnvironment.getApplication()))
    )
    private val getUserData = GetOnboardUserDataUseCaseImpl(repository)
    private val updateFlow = UpdateUserFlowDataUseCaseImpl(
        getUserData,
        UpdateOnboardUserDataUseCaseImpl(repository, ClearPhoneUseCaseImpl()),
        OnboardSessionData
    )

    /**
     * Fixed flow with onboardingId "ob-9", one NAME screen, NOT_CLIENT and name "Ana"; only the
     * proposal varies between tests.
     */
    private fun flow(proposal: ProductProposal?) = OnboardFlowBO(
        false, "ob-9", OnboardFlowBO.ScreenFlowBO(listOf(OnboardFlowBO.ScreenBO(ScreenTypeBO.NAME))),
        ClientType.NOT_CLIENT, false, "Ana", proposal
    )

    /**
     * Reads the stored user through the use case and maps it back to a DTO, so the assertions see
     * the persisted fields.
     */
    private fun stored() = UserOnboardDTO.UserOnboardMapper.map(getUserData.getOnboardUserData().blockingGet())

    @Test
    fun aNewFlowIsStoredWithItsOnboardingIdAndProposalWithoutPhones() {
        // A phone is seeded so the test can show that the flow update clears the phone list.
        repository.save(UserOnboardDTO(name = "Ana", phones = mutableListOf(UserPhoneDTO(ddd = "11", number = "9"))))

        updateFlow.updateUserFlowData(flow(ProductProposal("p1", "Conta", "parceiro"))).blockingGet()

        val user = stored()
        assertEquals("ob-9", user.onboardingId)
        assertEquals(ProductProposal("p1", "Conta", "parceiro"), user.productProposal)
        assertEquals("Ana", user.name)
        // The flow update empties the phones while keeping the seeded name.
        assertTrue(user.phones.isEmpty())
    }

    @Test
    fun aProposalWithoutItsNameIsNotStored() {
        repository.save(UserOnboardDTO(name = "Ana"))

        // A proposal with an empty second field and a null third leaves the stored user with no
        // proposal at all.
        updateFlow.updateUserFlowData(flow(ProductProposal("p1", "", null))).blockingGet()

        assertEquals(null, stored().productProposal)
    }
}
