/*
 * Empty open base type that tag answers such as RequestTagItauVO extend.
 */
package br.com.daldadex.iti.feature.data.response

open class RequestTagResponse
