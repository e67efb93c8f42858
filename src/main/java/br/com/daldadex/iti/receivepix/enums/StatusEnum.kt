/*
 * The stage a Resource is at; each Resource factory sets one of these four.
 */
package br.com.daldadex.iti.receivepix.enums

enum class StatusEnum {
    IDLE,
    LOADING,
    SUCCESS,
    ERROR
}
