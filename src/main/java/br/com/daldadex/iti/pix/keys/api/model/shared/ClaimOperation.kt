/*
 * The two kinds of claim on a pix key, shared by claim requests and responses.
 */
package br.com.daldadex.iti.pix.keys.api.model.shared

enum class ClaimOperation {
    PORTABILITY,
    OWNERSHIP
}
