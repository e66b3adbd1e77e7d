package com.zensavo.modpairingiotoverwifi.ui.core.widget
