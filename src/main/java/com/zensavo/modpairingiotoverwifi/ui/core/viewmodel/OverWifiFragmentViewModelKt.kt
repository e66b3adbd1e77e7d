package com.zensavo.modpairingiotoverwifi.ui.core.viewmodel
