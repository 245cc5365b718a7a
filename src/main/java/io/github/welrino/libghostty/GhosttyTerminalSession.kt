/*
 * A terminal session that debounces its transport resizes.
 */
package io.github.welrino.libghostty

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GhosttyTerminalSession(
    private val scope: CoroutineScope,
    private val transport: (Int, Int) -> Unit,
) {
    /**
     * Holds only the most recent request and starts at 0 to 0. Whatever value is here when the
     * send finally runs is what the transport receives.
     */
    private var size = 0 to 0
    internal var resizeSend: Job? = null

    fun resize(cols: Int, rows: Int) {
        size = cols to rows
        // Cancelling the pending job before launching a new one leaves at most one scheduled send,
        // so a burst of resizes ends in a single transport call.
        resizeSend?.cancel()
        resizeSend = scope.launch { scheduleTransportResizeDelayed() }
    }

    internal fun sendTransportResize() = transport(size.first, size.second)

    companion object {
        const val RESIZE_SEND_DEBOUNCE = 100L
    }
}
