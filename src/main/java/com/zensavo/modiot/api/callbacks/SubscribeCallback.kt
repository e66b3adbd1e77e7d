package com.zensavo.modiot.api.callbacks
