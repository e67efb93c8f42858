package com.daldadex.iti.data.datasource

import android.content.Context
import javax.inject.Inject

/** What the app reads about this device, from its context. */
class LocalDeviceDataSource @Inject constructor(private val context: Context)
