/*
 * Koin definition that builds an OverWifiIotCommunicationService from four collaborators taken
 * from the given scope and a Gson that reads subscribe status responses through a custom
 * deserializer. The parameters are never read. The scope must already hold bindings for
 * IotRxManager, EnvironmentInterface, SalesforceInterface, ApplianceInterface and GsonBuilder.
 */
package com.zensavo.modpairingiotoverwifi.di

import com.google.gson.GsonBuilder
import com.zensavo.modiot.api.rx.IotRxManager
import com.zensavo.modpairingiotcore.appliance.ApplianceInterface
import com.zensavo.modpairingiotcore.environment.EnvironmentInterface
import com.zensavo.modpairingiotcore.salesforce.SalesforceInterface
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.service.OverWifiIotCommunicationService
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.service.SubscribeStatusResponseJsonDeserializer
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.service.beans.SubscribeStatusTopicResponse
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds the [OverWifiIotCommunicationService] with a Gson able to read subscribe status responses.
 */
internal object OverWifiIotCommunicationServiceDefinition :
        (Scope, DefinitionParameters) -> OverWifiIotCommunicationService {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): OverWifiIotCommunicationService {
        // Koin's scope.get throws if no matching definition is registered, so a missing binding
        // fails here, when the service is built.
        val iotRxManager = scope.get<IotRxManager>()
        val environmentInterface = scope.get<EnvironmentInterface>()
        val salesforceInterface = scope.get<SalesforceInterface>()
        val applianceInterface = scope.get<ApplianceInterface>()
        // Despite its name, this value is the Gson produced by create().
        // SubscribeStatusTopicResponse is read by SubscribeStatusResponseJsonDeserializer, and
        // other types keep the settings of the builder taken from the scope.
        val gsonBuilder = scope
                .get<GsonBuilder>()
                .registerTypeAdapter(
                        SubscribeStatusTopicResponse::class.java,
                        SubscribeStatusResponseJsonDeserializer())
                .create()
        return OverWifiIotCommunicationService(iotRxManager, environmentInterface, salesforceInterface, applianceInterface, gsonBuilder)
    }
}
