/*
 * Connects the configuration component to the shared bus, turning bus packets into replayable
 * inputs and configuration updates into outgoing packets. On construction it registers listeners
 * that push the API key, environment URL and HTTP client from incoming packets into
 * BehaviorSubjects, and announces itself with an identity packet. It also subscribes to its own
 * configurations subject, so each value pushed there is republished as locale and RCU packets.
 * Consumers read the latest inputs from the getters, which hand out the subjects themselves.
 */
package com.zensavo.modconfiguration.integration

import com.zensavo.autobus.BusPassenger
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.autobus.packet.IdentityPacket
import com.zensavo.autobus.packet.LocalePacket
import com.zensavo.autobus.packet.NetworkPacket
import com.zensavo.autobus.packet.RcuPacket
import com.zensavo.autobus.packet.SebEnvPacket
import com.zensavo.modconfiguration.api.repository.ConfigurationGateway
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configurations

import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import okhttp3.OkHttpClient

import timber.log.Timber

/**
 * Implementation of a configuration gateway for the sample
 */
class ConfigurationGatewaySampleImpl(private val autoBus: IAutoBus<BusPacket>) : ConfigurationGateway, BusPassenger<BusPacket> {

    /**
     * BehaviorSubjects replay their latest value, so a consumer subscribing after the packet
     * arrived still receives it.
     */
    private val apiKey: BehaviorSubject<String> = BehaviorSubject.create()

    private val httpClient: BehaviorSubject<OkHttpClient> = BehaviorSubject.create()

    private val baseUrl: BehaviorSubject<String> = BehaviorSubject.create()

    private val configurations: BehaviorSubject<Configurations> = BehaviorSubject.create()

    /**
     * Tag attached as the source of every packet this class publishes, including the identity
     * packet.
     */
    private val packetSource = "MOD-Conf"

    init {
        // hopInTheBus registers the listeners before its identity packet is published.
        autoBus.publish(hopInTheBus(autoBus))

        // Nothing is published until some caller pushes a value into the subject returned by
        // getConfigurations.
        getConfigurations().subscribe { configurations -> publishConfigurationOnAutoBus(configurations) }
    }

    override fun getApiKey(): BehaviorSubject<String> {
        return apiKey
    }

    override fun getHttpClient(): BehaviorSubject<OkHttpClient> {
        return httpClient
    }

    override fun getBaseUrl(): BehaviorSubject<String> {
        return baseUrl
    }

    override fun getConfigurations(): BehaviorSubject<Configurations> {
        return configurations
    }

    /**
     * Markets and each first market's locales must be non-empty, and rcuMarket and rcuBrand
     * non-null, or this throws inside the subscriber.
     */
    private fun publishConfigurationOnAutoBus(configurations: Configurations) {
        Timber.d("Publishing configuration packet %s", configurations)
        // Only the first market and its first locale are used; any others are ignored.
        val market = configurations.markets.first()
        val locals = market.locales.first()

        autoBus.publish(LocalePacket(locals.lang, locals.country, market.name, packetSource))
        // If the locale has no rcuLang its lang is sent instead, so a locale with lang "fr" and no
        // rcuLang yields "fr".
        autoBus.publish(RcuPacket(market.rcuBaseUrl, market.rcuMarket!!, locals.rcuLang ?: locals.lang, configurations.rcuClientId, market.rcuBrand!!, packetSource))
    }

    override fun hopInTheBus(autoBus: IAutoBus<BusPacket>): IdentityPacket {
        // Both the API key and the base URL come from the same SebEnvPacket, read by two separate
        // subscriptions.
        autoBus.listen(SebEnvPacket::class.java)
                .subscribeOn(Schedulers.io())
                .subscribe { sebEnvPacket -> apiKey.onNext(sebEnvPacket.apiKey) }
        autoBus.listen(SebEnvPacket::class.java)
                .subscribeOn(Schedulers.io())
                .subscribe { sebEnvPacket -> baseUrl.onNext(sebEnvPacket.envUrl) }
        autoBus.listen(NetworkPacket::class.java)
                .subscribeOn(Schedulers.io())
                .subscribe { networkPacket -> httpClient.onNext(networkPacket.httpClient) }
        return buildIdentityPacket()
    }

    /**
     * Lists the packet types this component listens for and publishes, sent once at start-up.
     */
    private fun buildIdentityPacket(): IdentityPacket {
        val listen = ArrayList<Class<out BusPacket>>()
        listen.add(NetworkPacket::class.java)
        listen.add(SebEnvPacket::class.java)
        val publish = ArrayList<Class<out BusPacket>>()
        publish.add(LocalePacket::class.java)
        return IdentityPacket(listen, publish, packetSource)
    }
}
