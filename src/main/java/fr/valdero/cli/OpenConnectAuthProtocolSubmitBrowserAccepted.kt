/*
 * Sends the user's browser-login result for one OpenConnect auth challenge to the core, addressed
 * by endpoint tag and challenge id.
 */
package fr.valdero.cli

import fr.valdero.core.CoreClient
import fr.valdero.proto.daemon.OpenConnectAuthResponseSubmission
import fr.valdero.vpn.OpenConnectAuthChallengeState

internal suspend fun OpenConnectAuthProtocol.submitBrowserAccepted(
    client: CoreClient,
    endpointTag: String,
    challenge: OpenConnectAuthChallengeState,
    answer: OpenConnectAuthProtocol.BrowserAnswer,
) {
    // Only browser_answer is set, leaving the form response empty.
    client.submitOpenConnectAuthResponse(
        OpenConnectAuthResponseSubmission(
            tag = endpointTag,
            challenge_id = challenge.id,
            browser_answer = answer.result,
        ),
    )
}
