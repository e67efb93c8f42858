/*
 * Pairs a title and an image, both as Int, for one walkthrough carousel page.
 */
package br.com.daldadex.iti.mybusiness.data.model.walkthrough

class CarouselMyBusinessDataVO(val title: Int, val image: Int)
