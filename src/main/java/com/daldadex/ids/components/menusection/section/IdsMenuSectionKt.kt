package com.daldadex.ids.components.menusection.section
