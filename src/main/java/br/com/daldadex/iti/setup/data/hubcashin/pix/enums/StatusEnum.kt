/*
 * The states a request can be in: idle, loading, succeeded or failed.
 */
package br.com.daldadex.iti.setup.data.hubcashin.pix.enums

enum class StatusEnum {
    IDLE,
    LOADING,
    SUCCESS,
    ERROR
}
