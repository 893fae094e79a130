/*
 * Holds player settings and runs a command script from the persistent root through one shared
 * instance. The player.override setting is split when the instance is built, and parseValue turns
 * its two parts into numbers. refresh parses script.xml with readScript and decode into a flat
 * list of elements, then runs each command element as a ScriptCommand. The other public methods
 * write register dumps, screenshots and log lines under the persistent root, and each logs its own
 * failures.
 */
package unnamed;

import java.awt.image.RenderedImage;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.bluray.system.RegisterAccess;

/**
 * The player's state for scripted commands: a script file placed in the persistent root
 * (script.xml, a list of <command name="..." value="..."/>) is run once, each time it changes.
 * The setting player.override=PSR19,PSR20 in config.properties stands for the player's PSR 19 and 20.
 */
public class PlayerInfo {
    static final PlayerInfo instance = new PlayerInfo();

    final String[] override = MathUtil.split(Config.getString("player.override"), ",");
    long           scriptTime = 0;

    public static PlayerInfo getInstance() {
        return instance;
    }

    public boolean isOverriding() {
        // Call the getters only when this is true, since they read parts 0 and 1.
        return override.length == 2;
    }

    public int getPsr19() {
        return parseValue(override[0]);
    }

    public int getPsr20() {
        return parseValue(override[1]);
    }

    // runs the script file once per change
    public void refresh() {
        File file = new File(BluRayUtils.getPersistentRoot(), "script.xml");
        // The time is stored before any command runs, so a script whose commands fail runs again
        // only after the file changes; a missing file leaves scriptTime unchanged.
        if (!file.exists() || file.lastModified() == scriptTime) return;
        scriptTime = file.lastModified();

        try {
            // A parse error throws here, before any command runs, and the outer catch only logs
            // it.
            XmlElement[] elements = readScript(file);
            for (int i = 0; i < elements.length; i++) {
                if (!elements[i].getName().equals("command")) continue;
                ScriptCommand command = new ScriptCommand();
                command.readAttributes(elements[i]);
                // Each command has its own try, so a failure is logged with its name and value and
                // the remaining commands still run.
                try {
                    command.execute();
                } catch (Throwable t) {
                    Log.warn("script command failed: " + elements[i].getString("name") + " " + elements[i].getString("value"));
                    Log.error(t);
                }
            }
        } catch (Throwable t) {
            Log.error(t);
        }
    }

    // reads the elements of an XML file (tags with quoted attributes; declarations and comments skipped)
    static XmlElement[] readScript(File file) throws Exception {
        TokenReader reader = new TokenReader();
        reader.open(file);
        ArrayList elements = new ArrayList();

        try {
            while (reader.read() != -1) {
                if (reader.getCurrent() != '<') continue;
                int first = reader.read();
                // Declarations, comments and closing tags make no element; readScript keeps no
                // nesting, only the opening tags in document order.
                if (first == '?') { reader.skipPast("?>"); continue; }
                if (first == '!') { reader.skipPast("-->"); continue; }
                if (first == '/') { reader.skipTo('>'); continue; }

                StringBuffer name = new StringBuffer();
                // The name ends at whitespace, '/', '>' or end of file, and the character that
                // stopped it stays current for the attribute loop.
                while (first != -1 && first > ' ' && first != '/' && first != '>') {
                    name.append((char) first);
                    first = reader.read();
                }
                XmlElement element = new XmlElement(name.toString(), null);
                elements.add(element);

                // For <command name="x" value='y'/>, one pass collects name up to '=', skips to
                // the quote and reads x; the next pass skips the space and reads value; the last
                // drops the '/' and stops at '>', which ends the loop at the check below.
                while (reader.getCurrent() != '>' && !reader.isEof()) {
                    StringBuffer attribute = new StringBuffer();
                    while (reader.read() != -1 && reader.getCurrent() != '=' && reader.getCurrent() != '>') {
                        if (reader.getCurrent() > ' ' && reader.getCurrent() != '/') attribute.append((char) reader.getCurrent());
                    }
                    if (reader.getCurrent() != '=') break;
                    while (reader.read() != -1 && reader.getCurrent() != '"' && reader.getCurrent() != '\'') {
                    }
                    element.setAttribute(attribute.toString(), decode(reader, reader.readQuoted()));
                }
            }
        } finally {
            reader.close();
        }
        return (XmlElement[]) elements.toArray(new XmlElement[elements.size()]);
    }

    static String decode(TokenReader reader, String text) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < text.length(); i++) {
            int end = text.indexOf(';', i);
            // A '&' with a ';' after it offers decodeEntity the text up to and including that ';',
            // so "a&lt;b" offers "lt;" at index 1. A result of 0xFFFF, which is also set for every
            // other character, copies the character as it is; any other result is appended and i
            // moves to the ';'.
            char ch = text.charAt(i) == '&' && end > i ? reader.decodeEntity(text.substring(i + 1, end + 1)) : 0xFFFF;
            if (ch == 0xFFFF) {
                buffer.append(text.charAt(i));
            } else {
                buffer.append(ch);
                i = end;
            }
        }
        return buffer.toString();
    }

    // a decimal or 0x hexadecimal number; 0 where there is none
    public int parseValue(String value) {
        try {
            // Integer.decode reads a leading 0 as octal, so "010" gives 8 and "0x10" gives 16; a
            // null value fails at trim and also returns 0.
            return Integer.decode(value.trim()).intValue();
        } catch (Throwable t) {
            Log.warn("invalid value '" + value + "'");
            return 0;
        }
    }

    // empties the binding unit's folder
    public void deleteAda() {
        String path = BluRayUtils.getBindingPath(AppContext.getXletContext());
        if (path != null) delete(new File(path), false);
    }

    static void delete(File file, boolean self) {
        // Children go first, so each folder is empty when it is deleted; the top folder itself is
        // kept because self is false there.
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            delete(children[i], true);
        }
        if (self) file.delete();
    }

    // all PSRs and the GPRs that are set, to state.txt
    public void saveState() {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < 128; i++) {
            text.append("PSR ").append(i).append(" = ").append(BluRayUtils.getPsr(i)).append('\n');
        }
        // Only non-zero GPRs are written, so a GPR missing from state.txt was 0; all 128 PSRs are
        // written.
        for (int i = 0; i < 4096; i++) {
            int value = RegisterAccess.getInstance().getGPR(i);
            if (value != 0) text.append("GPR ").append(i).append(" = ").append(value).append('\n');
        }
        write("state.txt", text.toString());
    }

    public void savePsr(String name, int psr) {
        write("psr" + name + ".txt", "PSR " + psr + " = " + BluRayUtils.getPsr(psr) + "\n");
    }

    void write(String name, String text) {
        try {
            // The file is created or overwritten; a failure is logged, not thrown, and no saved
            // line appears.
            FileWriter writer = new FileWriter(new File(BluRayUtils.getPersistentRoot(), name));
            try {
                writer.write(text);
            } finally {
                writer.close();
            }
            Log.info("saved " + name);
        } catch (Throwable t) {
            Log.error(t);
        }
    }

    public void print(String text) {
        Log.info(text);
    }

    // the scene's back buffer, as NAME.png
    public void saveScreenshot(String name) {
        try {
            // A back buffer that is not a RenderedImage fails the cast, and that failure is only
            // logged.
            ImageIO.write((RenderedImage) SceneManager.getBackBuffer(), "png", new File(BluRayUtils.getPersistentRoot(), name + ".png"));
            Log.info("saved " + name + ".png");
        } catch (Throwable t) {
            Log.error(t);
        }
    }
}
