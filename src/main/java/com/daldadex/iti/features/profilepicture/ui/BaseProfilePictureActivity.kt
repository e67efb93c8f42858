package com.daldadex.iti.features.profilepicture.ui

import com.daldadex.iti.core.base.BaseCoreActivity

/** Base of the profile picture screens that dagger-android injects. */
abstract class BaseProfilePictureActivity(layoutId: Int) : BaseCoreActivity(layoutId, true)
