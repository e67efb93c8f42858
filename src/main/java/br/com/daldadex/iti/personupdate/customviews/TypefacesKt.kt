package br.com.daldadex.iti.personupdate.customviews
