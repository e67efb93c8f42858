package com.elrerix.bottomsheet
