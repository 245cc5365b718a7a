/*
 * Tests of the CLI and of the terminal resize.
 */
import fr.valdero.cli.main
import io.github.welrino.libghostty.GhosttyTerminalSession
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class JobsTest {
    @Test
    fun cliPrintsViewsAndSubmitsAnswers() {
        val out = ByteArrayOutputStream()
        // The first line answers endpoint a's challenge as a form. The second answers d's
        // challenge as a browser result.
        System.setIn("u=a p=x\nok".byteInputStream())
        System.setOut(PrintStream(out))
        // Each argument is tag:state:error. Only the two "auth" endpoints get challenges (a-1 and
        // d-1), so both input lines are used.
        main(arrayOf("a:auth", "b:failed:e", "c:connected", "d:auth"))
        val coreGot = "core got OpenConnectAuthResponseSubmission(tag="
        assertEquals(
            "a connecting\n${coreGot}a, challenge_id=a-1, browser_answer=null, form_response=Open" +
                "ConnectAuthFormResponse(fields={u=a, p=x}))\nb down e\nc up\nd connecting\n" +
                "${coreGot}d, challenge_id=d-1, browser_answer=ok, form_response=null)\n",
            out.toString(),
        )
    }

    @Test
    fun resizeSendsOnlyTheLastSize() = runBlocking {
        val sent = mutableListOf<Pair<Int, Int>>()
        // Passing the runBlocking scope makes the debounced send a child job, which runBlocking
        // waits for.
        val session = GhosttyTerminalSession(this) { cols, rows -> sent += cols to rows }
        session.resize(80, 24)
        session.resize(120, 40)
        // Waiting 200 outlasts the debounce of 100, so the surviving send has run. The send for 80
        // to 24 was cancelled by the second resize.
        delay(200)
        assertEquals(listOf(120 to 40), sent)
    }
}
