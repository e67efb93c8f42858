/*
 * Ownership change reasons, each holding its own name as a string.
 */
package br.com.daldadex.iti.pix.core.data.dto

enum class OwnershipReason(val reason: String) {
    USER_REQUESTED("USER_REQUESTED"),
    DEFAULT_OPERATION("DEFAULT_OPERATION")
}
