/*
 * Defines no navigation actions; the private constructor and empty companion leave nothing to
 * build or call.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.walkthrough.pixtraceability

class WalkThroughCarouselFragmentDirections private constructor() {
  companion object
}
