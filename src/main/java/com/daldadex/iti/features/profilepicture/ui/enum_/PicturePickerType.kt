/*
 * Picture picker choices, each tied to a fixed integer key from zero to four.
 */
package com.daldadex.iti.features.profilepicture.ui.enum_

enum class PicturePickerType(val key: Int) {

    ITICON(0),
    GALLERY(1),
    CAMERA(2),
    REMOVE(3),
    CANCEL(4);

    companion object
}
