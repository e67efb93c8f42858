package com.daldadex.iti.features.profilepicture.ui

import android.content.Context
import com.daldadex.iti.features.profilepicture.R
import com.daldadex.iti.features.profilepicture.domain.model.SaveProfilePictureIDLRequest
import com.google.gson.Gson

/**
 * The profile picture kept on the device: the iticons offered (Lottie animation names and their
 * descriptions, from resources), the last picture chosen and whether it still has to be sent.
 */
class ProfilePictureRepository(private val context: Context) {

    private val preferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun getIticons(): List<String> =
        context.resources.getStringArray(R.array.profile_picture_iticons).toList()

    fun getIticonDescriptions(): List<String> =
        context.resources.getStringArray(R.array.profile_picture_iticons_descriptions).toList()

    fun savePicture(request: SaveProfilePictureIDLRequest) {
        preferences.edit().putString(KEY_PICTURE, Gson().toJson(request)).apply()
    }

    fun getPicture(): String? = preferences.getString(KEY_PICTURE, null)

    fun setPictureUpdated(updated: Boolean) {
        preferences.edit().putBoolean(KEY_UPDATED, updated).apply()
    }

    fun isPictureUpdated(): Boolean = preferences.getBoolean(KEY_UPDATED, false)

    private companion object {
        const val PREFERENCES_NAME = "profile_picture"
        const val KEY_PICTURE = "picture"
        const val KEY_UPDATED = "picture_updated"
    }
}
