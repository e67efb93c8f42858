// Stand-in for fotoapparat's lens position (io.fotoapparat.characteristic), which no registry here serves:
// which camera of the device a picture comes from.
package io.fotoapparat.characteristic

sealed class LensPosition {
    object Back : LensPosition()
    object Front : LensPosition()
}
