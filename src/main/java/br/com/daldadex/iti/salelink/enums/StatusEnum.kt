/*
 * The three states a Resource can hold, each set by one of its factory methods.
 */
package br.com.daldadex.iti.salelink.enums

enum class StatusEnum {
    LOADING,
    SUCCESS,
    ERROR
}
