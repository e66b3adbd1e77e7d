// Stand-in for Conceal's com.facebook.crypto.keychain.KeyChain: where a Crypto takes its key (Hawk's
// ConcealEncryption hands one to AndroidConceal.createDefaultCrypto).
package com.facebook.crypto.keychain;

import com.facebook.crypto.exception.KeyChainException;

public interface KeyChain {
    byte[] getCipherKey() throws KeyChainException;
}
