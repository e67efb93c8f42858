package com.daldadex.iti.core.util

import android.content.Context
import com.google.gson.Gson

/** Reads JSON documents kept in the app's resources with the app's Gson. */
class RawJsonReader(private val context: Context, private val gson: Gson)
