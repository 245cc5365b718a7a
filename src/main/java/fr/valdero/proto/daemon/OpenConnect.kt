/*
 * The core daemon's OpenConnect messages.
 */
package fr.valdero.proto.daemon

data class OpenConnectAuthFormResponse(val fields: Map<String, String>)

/**
 * Both answer fields default to null. In the test output, a form answer leaves browser_answer null
 * and a browser answer leaves form_response null.
 */
data class OpenConnectAuthResponseSubmission(
    val tag: String,
    val challenge_id: String,
    val browser_answer: String? = null,
    val form_response: OpenConnectAuthFormResponse? = null,
)

/**
 * error and challenge_id may be null. toState turns a present challenge_id into a challenge state.
 */
data class OpenConnectEndpointStatus(val tag: String, val state: String, val error: String?, val challenge_id: String?)

data class OpenConnectStatusUpdate(val endpoints: List<OpenConnectEndpointStatus>)
