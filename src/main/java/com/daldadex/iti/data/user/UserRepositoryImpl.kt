package com.daldadex.iti.data.user

import com.daldadex.iti.domain.user.UserRepository
import javax.inject.Inject

/** The [UserRepository] that UnifiedDataModule binds. */
class UserRepositoryImpl @Inject constructor() : UserRepository
