package br.com.daldadex.iti.personupdate.features.common.customviews.utils
