package com.daldadex.iti.libraries.camera.presentation.view

/** The frame drawn over the preview: an oval for a face, a card-shaped rectangle for a document. */
enum class Mask {
    FACE,
    RECTANGLE
}
