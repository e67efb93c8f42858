package br.com.daldadex.it.extensions
