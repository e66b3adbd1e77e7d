package com.zensavo.modpairingiotcore.appliance
