package br.com.daldadex.iti.limits.utils
