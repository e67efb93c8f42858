/*
 * Lists five alternative logo configurations as a sealed hierarchy, so a `when` over it can cover
 * every case without an else branch. Most fields are nullable with null defaults, so a value can
 * be built with only some of its data.
 */
package com.elrerix.itilogotypeinstitutions

sealed class ItiLogoInstitutionsState {

    data class ItiLogoInstitution(
        val nameInstitution: String? = null,
        val idInstitution: String? = null,
        val imageUrlSource: String? = null
    ): ItiLogoInstitutionsState()

    /**
     * The internal id is required and has no default; darkTheme is false unless given.
     */
    data class ItiLogoInstitutionWithInternalId(
        val internalIdInstitution: String,
        val darkTheme: Boolean = false
    ): ItiLogoInstitutionsState()

    data class ItiLogOverlaid(
        val nameDestiny: String? = null,
        val nameSource: String? = null,
        val idDestiny: String? = null,
        val idSource: String? = null,
        val reversePositionLogos: Boolean = false,
        val imageUrlSource: String? = null,
        val imageUrlDestiny: String? = null
    ): ItiLogoInstitutionsState()

    /**
     * None of these fields has a default, so callers must pass all three, even when the colours
     * are null.
     */
    data class ItiLogoMoreInstitution(
        val quantity: Int,
        val quantityTextColor: Int?,
        val logoBackground: Int?
    ): ItiLogoInstitutionsState()

    data class ItiLogoWithSeparator(
        val nameDestiny: String? = null,
        val nameSource: String? = null,
        val idDestiny: String? = null,
        val idSource: String? = null,
        val imageUrlSource: String? = null,
        val imageUrlDestiny: String? = null
    ): ItiLogoInstitutionsState()
}
