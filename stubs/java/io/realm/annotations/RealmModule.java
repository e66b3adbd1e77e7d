/*
 * Stand-in for Realm's Java API, written from this app's callers: the real store is native
 * Android code that cannot run on the JVM. Objects are kept in memory, per configuration.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the model classes that a configuration given this module stores.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RealmModule {

    /**
     * True for a module that a library declares for its own classes.
     */
    boolean library() default false;

    /**
     * True for a module that stores every model class (then the classes named are not needed).
     */
    boolean allClasses() default false;

    /**
     * The model classes of the module.
     */
    Class<?>[] classes() default {};
}
