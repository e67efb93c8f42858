package com.daldadex.iti.data.local

import android.content.Context
import com.daldadex.iti.domain.local.LocalUserLoggedRepository

/** [LocalUserLoggedRepository] over the app's context. */
class LocalUserLoggedRepositoryImpl(private val context: Context) : LocalUserLoggedRepository
