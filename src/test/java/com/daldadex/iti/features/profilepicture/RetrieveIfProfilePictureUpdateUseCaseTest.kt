/*
 * Checks that the retrieve use case reads the updated flag that the save use case writes through
 * one shared repository.
 */
package com.daldadex.iti.features.profilepicture

import com.daldadex.iti.features.profilepicture.domain.usecase.RetrieveIfProfilePictureUpdateUseCase
import com.daldadex.iti.features.profilepicture.domain.usecase.SaveIfProfilePictureUpdatedUseCase
import com.daldadex.iti.features.profilepicture.ui.ProfilePictureRepository
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RetrieveIfProfilePictureUpdateUseCaseTest {

    @Test
    fun readsWhatTheProfilePictureScreensMark() {
        val repository = ProfilePictureRepository(RuntimeEnvironment.getApplication())
        val retrieve = RetrieveIfProfilePictureUpdateUseCase(repository)
        // A repository that has just been created reads as not updated.
        assertFalse(retrieve.execute())

        // Writing true through the save use case makes the next read return true.
        SaveIfProfilePictureUpdatedUseCase(repository).execute(true)
        assertTrue(retrieve.execute())
    }
}
