package br.com.daldadex.iti.cardonfile.libraries.customview.extensions
