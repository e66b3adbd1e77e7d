/*
 * Holds an appliance's name, key and thing type, plus two maps from string keys to integer
 * resource ids: one for images, one for animations. Builder fills the maps through chained add
 * calls. build hands the builder's own maps to the private constructor without copying them, so
 * later additions to the builder also show in the built object.
 */
package com.zensavo.modpairingiot.configuration.bean

class PairingApplianceConfiguration(
        val name: String,
        val key: String,
        val thingType: String,
        val imagesFromKey: Map<String, Int>,
        val animationsFromKey: Map<String, Int>) {


    class Builder(val name: String, val key: String, val thingType: String) {

        /**
         * LinkedHashMap keeps insertion order; re-adding a key replaces its id but keeps its first
         * position.
         */
        val imagesFromKey: MutableMap<String, Int> = LinkedHashMap()
        val animationsFromKey: MutableMap<String, Int> = LinkedHashMap()

        /**
         * Returns the same builder so that calls can be chained.
         */
        fun addImage(resourceIdKey: String, imageResourceId: Int): Builder {
            imagesFromKey[resourceIdKey] = imageResourceId
            return this
        }

        fun addAnimation(resourceIdKey: String, animationResourceId: Int): Builder {
            animationsFromKey[resourceIdKey] = animationResourceId
            return this
        }

        fun build(): PairingApplianceConfiguration = PairingApplianceConfiguration(this)
    }

    private constructor(builder: Builder) : this(builder.name, builder.key, builder.thingType, builder.imagesFromKey, builder.animationsFromKey)
}
