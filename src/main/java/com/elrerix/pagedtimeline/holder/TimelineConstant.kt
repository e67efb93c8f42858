package com.elrerix.pagedtimeline.holder
