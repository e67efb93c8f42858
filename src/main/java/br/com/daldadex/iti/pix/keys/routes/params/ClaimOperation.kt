/*
 * The two kinds of claim on a pix key: portability and ownership.
 */
package br.com.daldadex.iti.pix.keys.routes.params

enum class ClaimOperation {
    PORTABILITY,
    OWNERSHIP
}
