/*
 * Describes one walkthrough carousel entry as a title and an image, both held as Int values.
 */
package br.com.daldadex.iti.mybusinessmanage.data.model.walkthrough

class CarouselMyBusinessDataVO(
    val title: Int,
    val image: Int
)
