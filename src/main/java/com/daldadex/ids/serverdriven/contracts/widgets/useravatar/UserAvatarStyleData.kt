/*
 * Carries the three fields that select a user avatar style.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.useravatar

internal data class UserAvatarStyleData(val type: IDSUserAvatarWidget.Type?, val size: IDSUserAvatarWidget.Size?, val contrast: IDSUserAvatarWidget.Contrast?)
