/*
 * Declares an empty singleton object that holds no constants or members.
 */
package br.com.daldadex.iti.personupdate.data

object ApiConstants
