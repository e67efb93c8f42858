/*
 * Holds the message texts for the two profile-picture logging steps, under a fixed JvmName facade
 * class.
 */
@file:JvmName("HomeProfileProviderObservabilityKt")

package br.com.daldadex.it.sdkinitializer.features.home.observability

const val METHOD_SHOULD_UPDATE_PROFILE_PICTURE = "SHOULD UPDATE PROFILE PICTURE"

const val METHOD_SAVE_PROFILE_PICTURE_UPDATED = "SAVE PROFILE PICTURE UPDATED"
