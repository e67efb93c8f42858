package com.daldadex.iti.data.user

import com.daldadex.iti.domain.user.UserRepository
import com.daldadex.iti.domain.user.usecases.StartingPage
import javax.inject.Inject

/** The [UserRepository] that UnifiedDataModule binds. */
class UserRepositoryImpl @Inject constructor() : UserRepository {

    /** No signed-in user is kept on the device yet: the app opens on the intro. */
    override fun startingPage(): StartingPage = StartingPage.INTRO
}
