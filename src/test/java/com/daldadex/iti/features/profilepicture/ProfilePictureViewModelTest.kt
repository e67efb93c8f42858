/*
 * Drives the profile picture view model over a real repository on the Robolectric application,
 * then reads the stored result back from that repository. setUp builds one repository and hands it
 * to the three use cases that take it. Whatever the view model saves is therefore what
 * getPicture() and isPictureUpdated() return in the same test.
 */
package com.daldadex.iti.features.profilepicture

import org.robolectric.RuntimeEnvironment
import com.daldadex.iti.features.profilepicture.domain.usecase.EncodeProfilePictureUseCase
import com.daldadex.iti.features.profilepicture.domain.usecase.ProfilePictureUseCase
import com.daldadex.iti.features.profilepicture.domain.usecase.SaveIfProfilePictureUpdatedUseCase
import com.daldadex.iti.features.profilepicture.domain.usecase.SaveProfilePictureUseCase
import com.daldadex.iti.features.profilepicture.ui.ProfilePictureRepository
import com.daldadex.iti.features.profilepicture.ui.ProfilePictureViewModel
import com.daldadex.iti.features.profilepicture.ui.ProfilePictureViewModel_Factory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfilePictureViewModelTest {

    private lateinit var repository: ProfilePictureRepository
    /**
     * Rebuilt in setUp for every test, so a fresh view model is always paired with the fresh
     * repository.
     */
    private lateinit var viewModel: ProfilePictureViewModel

    @Before
    fun setUp() {
        repository = ProfilePictureRepository(RuntimeEnvironment.getApplication())
        // newInstance builds the view model straight from its four use cases, with no app graph
        // involved.
        viewModel = ProfilePictureViewModel_Factory.newInstance(
            ProfilePictureUseCase(repository),
            SaveProfilePictureUseCase(repository),
            EncodeProfilePictureUseCase(),
            SaveIfProfilePictureUpdatedUseCase(repository)
        )
    }

    @Test
    fun galleryImageIsKeptEncodedAndMarkedUpdated() {
        // A repository that has just been created reports no update.
        assertFalse(repository.isPictureUpdated())

        // The bytes and the path go in together: the path is expected to become the observed
        // picture, and the bytes are what gets stored.
        viewModel.setImage(byteArrayOf(1, 2, 3), "/pictures/a.jpg")

        // The stored picture is a JSON object with picture_type image and the bytes 1, 2, 3 in
        // encoded text form.
        assertEquals("{\"picture_type\":\"image\",\"picture\":\"AQID\"}", repository.getPicture())
        assertTrue(repository.isPictureUpdated())
        assertEquals("/pictures/a.jpg", viewModel.picture.value)
    }

    @Test
    fun chosenIticonIsKeptByItsAnimationName() {
        // Descriptions are numbered from 1, while setIticon takes a zero-based index.
        assertEquals(listOf("Iticon 1", "Iticon 2", "Iticon 3"), viewModel.getIticonDescriptions())

        // Index 1 picks the second entry, so the stored picture names the animation file
        // iticon_2.json.
        viewModel.setIticon(1)

        assertEquals("{\"picture_type\":\"iticon\",\"picture\":\"profilepicture/iticon_2.json\"}", repository.getPicture())
        assertTrue(repository.isPictureUpdated())
    }
}
