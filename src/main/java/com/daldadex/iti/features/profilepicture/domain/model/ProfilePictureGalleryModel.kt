/*
 * Holds mutable strings that describe one gallery picture and the folder it belongs to.
 */
package com.daldadex.iti.features.profilepicture.domain.model

data class ProfilePictureGalleryModel(
    var pictureThumbnail: String,
    var fullsizePicture: String,
    var pictureDescription: String,
    var pictureFolder: String,
)
