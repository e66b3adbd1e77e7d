package com.zensavo.modcore.model
