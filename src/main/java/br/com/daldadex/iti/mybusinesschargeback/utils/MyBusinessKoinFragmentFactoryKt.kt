/*
 * Class with only a private constructor, so it cannot be instantiated.
 */
package br.com.daldadex.iti.mybusinesschargeback.utils

class MyBusinessKoinFragmentFactoryKt
private constructor()
