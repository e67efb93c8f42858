/*
 * Names the six statuses a Pix key can report.
 */
package br.com.daldadex.iti.salepix.enums

enum class PixKeyStatusEnum {
    CREATED,
    ALREADY_EXISTS,
    REGISTER_IN_PROCESS,
    PORTABILITY_REQUIRED,
    CLAIM_REQUIRED,
    INVALID_STATUS
}
