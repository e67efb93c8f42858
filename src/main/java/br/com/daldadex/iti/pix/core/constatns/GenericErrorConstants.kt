package br.com.daldadex.iti.pix.core.constatns
