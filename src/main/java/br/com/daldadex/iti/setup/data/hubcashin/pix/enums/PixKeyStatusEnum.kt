/*
 * The states a user's Pix key can report, read from JSON by name.
 */
package br.com.daldadex.iti.setup.data.hubcashin.pix.enums

enum class PixKeyStatusEnum {
    CREATED,
    REGISTER_IN_PROCESS,
    PORTABILITY_OPEN,
    OWNERSHIP_OPEN,
    EXCLUDED
}
