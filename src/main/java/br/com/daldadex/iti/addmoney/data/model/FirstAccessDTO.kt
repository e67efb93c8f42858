/*
 * Declares FirstAccessDTO, a class with no properties or methods.
 */
package br.com.daldadex.iti.addmoney.data.model

class FirstAccessDTO
