package br.com.daldadex.iti.reinsertionaftersales.tracker.installmentdetails
