/*
 * Checks that the repository from OnboardUserDataModule saves into the onboarding feature that
 * OnboardTestFeature sets up, so separate OnboardUserDataRepositoryImpl instances read the same
 * data. The feature is created with each test instance and closed after each test.
 */
package com.daldadex.iti.flows.onboarduserdata.data

import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import br.com.daldadex.iti.feature.init.OnboardTestFeature
import com.daldadex.iti.flows.onboarduserdata.di.OnboardUserDataModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardUserDataRepositoryImplTest {

    private val feature = OnboardTestFeature()

    /**
     * Closing the feature after each test keeps its stored data out of later tests.
     */
    @After
    fun tearDown() = feature.close()

    @Test
    fun `the app's user data repository keeps the data in the onboarding feature's storage`() {
        val repository = OnboardUserDataModule().provideOnboardUserDataRepository()

        repository.saveOnboardUserData(UserOnboardDTO(name = "Maria Souza", document = "12345678909", onboardingId = "onb-1"))

        // A second repository reads what the first saved: the data lives in the feature, not in the repository.
        val stored = OnboardUserDataRepositoryImpl().getOnboardUserData().blockingGet()
        // The saved name is read back as completeName.
        assertEquals("Maria Souza", stored.completeName)
        assertEquals("onb-1", stored.onboardingId)

        repository.clearOnboardUserData()
        // After the clear, a read still succeeds and gives an empty name instead of an error.
        assertEquals("", OnboardUserDataRepositoryImpl().getOnboardUserData().blockingGet().completeName)
    }
}
