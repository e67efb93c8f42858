package br.com.daldadex.iti.wayout.presentation.cameraview

/** The shape ItiMaskView leaves clear over the camera: none, a document rectangle or a face outline. */
enum class MaskType {
    NONE,
    RECTANGLE,
    FACE
}
