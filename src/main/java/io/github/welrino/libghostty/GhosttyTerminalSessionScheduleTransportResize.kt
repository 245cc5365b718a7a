/*
 * Waits out the resize debounce, clears the pending resize send, then sends the transport resize.
 */
package io.github.welrino.libghostty

import kotlinx.coroutines.delay

internal suspend fun GhosttyTerminalSession.scheduleTransportResizeDelayed() {
    delay(GhosttyTerminalSession.RESIZE_SEND_DEBOUNCE)
    resizeSend = null
    sendTransportResize()
}
