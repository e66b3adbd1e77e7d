package com.zensavo.moddatatracking.data;

import com.zensavo.moddatatracking.beans.events.AbsEvent;

/**
 * Interface for managing all events.
 */
public interface EventRepository {

    /**
     * Prends en charge l'enregistrement de l'évènement transmit en paramètre. De plus, elle vérifie
     * s'il faut envoyer l'évènement.
     *
     */
    void onEventAdded(AbsEvent event);

    /**
     * Vérifie s'il existe des évènements à envoyer.
     */
    void checkEventToSend();

    /**
     * Appelée lorsque l'application est mise en arrière plan.
     */
    void onApplicationBecomeBackground();

}
