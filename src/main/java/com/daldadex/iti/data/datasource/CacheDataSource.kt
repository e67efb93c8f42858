package com.daldadex.iti.data.datasource

import android.content.Context

/** The app's cache on the device, built by RepositoryModule from the context; members come with their callers. */
class CacheDataSource(private val context: Context)
