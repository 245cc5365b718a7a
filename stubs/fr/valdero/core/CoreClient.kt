/*
 * Stand-in for the core daemon and its client, which do not run here.
 */
package fr.valdero.core

import fr.valdero.proto.daemon.*
import kotlinx.coroutines.flow.flowOf

class CoreClient(endpoints: List<String>) {
    private val update = OpenConnectStatusUpdate(endpoints.map {
        val (tag, state, error) = "$it::".split(":")
        OpenConnectEndpointStatus(tag, state, error.ifEmpty { null }, "$tag-1".takeIf { state == "auth" })
    })

    fun openConnectStatus() = flowOf(update)

    fun submitOpenConnectAuthResponse(submission: OpenConnectAuthResponseSubmission) = println("core got $submission")
}
