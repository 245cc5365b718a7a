/*
 * Turns each OpenConnect status update into a list of generic endpoint views and forwards that
 * list to the wrapped collector.
 */
package fr.valdero.cli

import fr.valdero.proto.daemon.OpenConnectStatusUpdate
import fr.valdero.vpn.OpenConnectEndpointState
import fr.valdero.vpn.toState
import kotlinx.coroutines.flow.FlowCollector

class OpenConnectAuthProtocolSubscribeMapCollector(
    private val collector: FlowCollector<List<VpnEndpointView<OpenConnectEndpointState>>>,
) : FlowCollector<OpenConnectStatusUpdate> {
    override suspend fun emit(value: OpenConnectStatusUpdate) {
        // Each update emits exactly one list with one view per endpoint, in the same order; no
        // endpoints gives an empty list.
        collector.emit(
            value.endpoints.map { status ->
                val state = status.toState()
                VpnEndpointView(
                    tag = state.tag,
                    phase = openConnectPhase(state.state),
                    state = state.state,
                    error = state.error,
                    authChallengeId = state.authChallenge?.id,
                    openconnect = state,
                )
            },
        )
    }
}
