/*
 * Submits filled-in form fields for one OpenConnect auth challenge to the core, addressed by
 * endpoint tag and challenge id.
 */
package fr.valdero.cli

import fr.valdero.core.CoreClient
import fr.valdero.proto.daemon.OpenConnectAuthFormResponse
import fr.valdero.proto.daemon.OpenConnectAuthResponseSubmission
import fr.valdero.vpn.OpenConnectAuthChallengeState

internal suspend fun OpenConnectAuthProtocol.submitFormAccepted(
    client: CoreClient,
    endpointTag: String,
    challenge: OpenConnectAuthChallengeState,
    values: Map<String, String>,
) {
    // The values map is passed whole as the form's fields, and no browser answer is set.
    client.submitOpenConnectAuthResponse(
        OpenConnectAuthResponseSubmission(
            tag = endpointTag,
            challenge_id = challenge.id,
            form_response = OpenConnectAuthFormResponse(fields = values),
        ),
    )
}
