package br.com.daldadex.iti.limits.extensions
