/*
 * Declares an empty marker interface; implementers gain only the type.
 */
package br.com.daldadex.iti.reinsertion.ui.bottomsheet

interface ApiErrorListener
