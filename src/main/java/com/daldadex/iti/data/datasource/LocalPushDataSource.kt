package com.daldadex.iti.data.datasource

import android.content.Context
import javax.inject.Inject

/** What this device keeps about its push registration, from its context. */
class LocalPushDataSource @Inject constructor(private val context: Context)
