package com.daldadex.iti.flows.contacts.infrastructure
