/*
 * Thrown when a required query parameter is missing from a Uri.
 */
package br.com.daldadex.iti.pix.keys.domain.entity

class MissingRequiredParam : Exception()
