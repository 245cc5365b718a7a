/*
 * The CLI: prints OpenConnect endpoint views and answers auth challenges from stdin.
 */
package fr.valdero.cli

import fr.valdero.core.CoreClient
import kotlinx.coroutines.runBlocking

object OpenConnectAuthProtocol {
    /**
     * Wraps the raw stdin line that main submits when that line holds no '='.
     */
    class BrowserAnswer(val result: String)
}

data class VpnEndpointView<T>(
    val tag: String,
    val phase: String,
    val state: String,
    val error: String?,
    val authChallengeId: String?,
    val openconnect: T,
)

/**
 * Any state other than the three listed, such as "failed", maps to "down", which is why the test
 * prints "b down e".
 */
fun openConnectPhase(state: String) = when (state) {
    "connected" -> "up"
    "auth", "connecting" -> "connecting"
    else -> "down"
}

fun main(args: Array<String>) = runBlocking {
    val client = CoreClient(args.toList())
    client.openConnectStatus().collect(OpenConnectAuthProtocolSubscribeMapCollector { views ->
        for (view in views) with(OpenConnectAuthProtocol) {
            // listOfNotNull drops a null error, so a connected endpoint prints as just "c up".
            println(listOfNotNull(view.tag, view.phase, view.error).joinToString(" "))
            val challenge = view.openconnect.authChallenge ?: continue
            // Each challenged view consumes one stdin line, in view order. At end of input, break
            // skips the remaining views of this update.
            val line = readLine() ?: break
            if ('=' in line) {
                // Splits on single spaces, so "u=a p=x" gives {u=a, p=x}. A repeated key keeps its
                // last value, and a token without '=' maps to itself.
                val fields = line.split(" ").associate { it.substringBefore('=') to it.substringAfter('=') }
                submitFormAccepted(client, view.tag, challenge, fields)
            } else {
                submitBrowserAccepted(client, view.tag, challenge, OpenConnectAuthProtocol.BrowserAnswer(line))
            }
        }
    })
}
