/*
 * Launches XletHolder with lang=zho and region=B after redirecting standard output into a buffer,
 * so the tests can search what was printed. One test parses a script file with readScript. The
 * other writes script.xml into the persistent root and checks what each of its commands did, and
 * that the script runs only once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.Launcher;

public class ScriptTest {

    @BeforeClass
    public static void launch() throws Exception {
        // Capture starts before launch, so output from startup is recorded too.
        Wait.capture();
        Launcher.launch(new String[] { "unnamed.XletHolder", "lang=zho", "region=B" });
    }

    @AfterClass
    public static void close() {
        // Removes script.xml so it is not left in the persistent root after the tests.
        new File(BluRayUtils.getPersistentRoot(), "script.xml").delete();
        Launcher.close();
    }

    static File write(String name, String text) throws Exception {
        File file = new File(BluRayUtils.getPersistentRoot(), name);
        FileWriter writer = new FileWriter(file);
        writer.write(text);
        writer.close();
        return file;
    }

    @Test
    public void aScriptIsReadIntoElements() throws Exception {
        // The XML declaration and both comments must be skipped, including the one that holds a
        // command. That leaves four elements: the script root and three commands, one written with
        // single quotes and an explicit end tag.
        File file = write("read.xml", "<?xml version=\"1.0\"?>\n<!-- <command name=\"no\"/> -->\n<!------ keys ------>\n<script>\n"
                + "  <command name=\"print\" value=\"a &amp; &lt;b&gt; &quot;c&quot;\"/>\n"
                + "  <command name='key' value='39'></command>\n  <command name=\"sleep\" value=\"\"/>\n</script>\n");
        XmlElement[] elements = PlayerInfo.readScript(file);
        assertEquals(4, elements.length);
        assertEquals("script", elements[0].getName());
        assertEquals("print", elements[1].getString("name"));
        // Each of &amp;, &lt;, &gt; and &quot; must be decoded.
        assertEquals("a & <b> \"c\"", elements[1].getString("value"));
        assertEquals("39", elements[2].getString("value"));
        assertEquals("", elements[3].getString("value"));
        // Lists the process's open file descriptors on Linux and requires that none of them points
        // at the file, so readScript must have closed it.
        String[] handles = new File("/proc/self/fd").list();
        for (int i = 0; i < handles.length; i++) {
            assertTrue(!new File("/proc/self/fd", handles[i]).getCanonicalPath().equals(file.getCanonicalPath()));
        }
    }

    @Test
    public void theCommandsOfAScriptRunOnce() throws Exception {
        // The script is written only once zho_b has focus, so the key command starts from a known
        // screen.
        Wait.until("zho_b focused", () -> AppContext.getCurrentScreenName().equals("zho_b"));
        File shot = new File(BluRayUtils.getPersistentRoot(), "shot.png");
        File psr = new File(BluRayUtils.getPersistentRoot(), "psr16.txt");
        File state = new File(BluRayUtils.getPersistentRoot(), "state.txt");
        File ada = new File(BluRayUtils.getBindingPath(AppContext.getXletContext()), "saved/ada.bin");
        shot.delete();
        psr.delete();
        state.delete();
        // Creates an empty ada.bin under saved/, so the delete command has something to remove.
        // Afterwards the whole saved directory must be gone.
        ada.getParentFile().mkdirs();
        new FileWriter(ada).close();
        write("script.xml", "<script>\n<command name=\"key\" value=\"39\"/>\n<command name=\"bogus\" value=\"1\"/>\n"
                + "<command name=\"sleep\" value=\"\"/>\n<command name=\"print\" value=\"hello\"/>\n"
                + "<command name=\"save_psr\" value=\"16\"/>\n<command name=\"print_discid\" value=\"\"/>\n"
                + "<command name=\"delete\" value=\"ada\"/>\n<command name=\"save_state\" value=\"\"/>\n"
                + "<command name=\"save_screenshot\" value=\"shot\"/>\n</script>\n");
        // save_screenshot is the last command, so the screenshot existing means every earlier
        // command has run. Key 39 must then have moved focus to hun.
        Wait.until("screenshot", () -> shot.exists());
        Wait.until("hun focused", () -> AppContext.getCurrentScreenName().equals("hun"));
        String output = Wait.output();
        assertTrue(output.contains("unknown command: bogus"));
        // The sleep command with an empty value must be reported rather than stop the script.
        assertTrue(output.contains("invalid value ''"));
        assertTrue(output.contains("INFO: hello"));
        assertTrue(output.contains("INFO: " + BluRayUtils.getDiscId()));
        assertTrue(psr.length() > 0);
        assertTrue(!ada.getParentFile().exists());
        assertTrue(state.length() > 0);

        Thread.sleep(1500);
        // After another 1.5 s, the first "INFO: hello" in the earlier output must still be the
        // last in the whole output, so the script did not run a second time.
        assertEquals(output.indexOf("INFO: hello"), Wait.output().lastIndexOf("INFO: hello"));
    }
}
