/*
 * Supplies a Sender for a given type, hiding how it is built.
 */
package com.zensavo.moddatatracking.data.sender;

interface SenderProvider {

    Sender createSender(Sender.Type type);
}
