/*
 * Memberless marker type implemented by every parameter class in this package.
 */
package br.com.daldadex.iti.mybusiness.navigation.data

interface MyBusinessNavParams
