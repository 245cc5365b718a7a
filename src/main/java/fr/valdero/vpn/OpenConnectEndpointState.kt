/*
 * The client's state of an OpenConnect endpoint.
 */
package fr.valdero.vpn

import fr.valdero.proto.daemon.OpenConnectEndpointStatus

data class OpenConnectAuthChallengeState(val id: String)

/**
 * authChallenge is null when the endpoint's status carried no challenge id.
 */
data class OpenConnectEndpointState(
    val tag: String,
    val state: String,
    val error: String?,
    val authChallenge: OpenConnectAuthChallengeState?,
)

/**
 * Copies tag, state and error unchanged and wraps only a non-null id. For example, "a-1" becomes
 * OpenConnectAuthChallengeState("a-1").
 */
fun OpenConnectEndpointStatus.toState() =
    OpenConnectEndpointState(tag, state, error, challenge_id?.let(::OpenConnectAuthChallengeState))
