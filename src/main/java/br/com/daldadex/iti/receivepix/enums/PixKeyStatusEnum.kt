/*
 * The statuses a pix key can carry, from created to an invalid status.
 */
package br.com.daldadex.iti.receivepix.enums

enum class PixKeyStatusEnum {
    CREATED,
    ALREADY_EXISTS,
    REGISTER_IN_PROCESS,
    PORTABILITY_REQUIRED,
    CLAIM_REQUIRED,
    INVALID_STATUS
}
