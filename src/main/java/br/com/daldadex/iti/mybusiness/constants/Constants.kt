/*
 * Groups internal constant namespaces under one Constants object, split by kind such as strings,
 * numbers, date patterns and error codes.
 */
package br.com.daldadex.iti.mybusiness.constants

internal object Constants {
    internal object Strings

    internal object Numbers

    internal object UI

    internal object DatePatterns

    internal object NavHandler

    internal object ErrorCodes

    internal object Resources
}
