/*
 * Maps deep-link router strings to routes through a prebuilt map:
 * fromRouter("colateralgestaometa") gives COLLATERAL_DETAILS, and any unknown string falls back to
 * COLLATERAL_INTRODUCTION.
 */
package br.com.daldadex.iti.collateral.routes.deeplinkrouter

enum class DeepLinkRoutes(
  val router: String
) {
  COLLATERAL_INTRODUCTION(
    "colateralonboarding"
  ),
  COLLATERAL_CREATE(
    "colateraltermoseaceite"
  ),
  COLLATERAL_DETAILS(
    "colateralgestaometa"
  ),
  COLLATERAL_PREVIEW_CARD(
    "previacartaocolateral"
  );

  companion object {
    private val map = entries.associateBy(DeepLinkRoutes::router)
    fun fromRouter(router: String) =
      map[router] ?: COLLATERAL_INTRODUCTION
  }
}
