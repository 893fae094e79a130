// Stand-in for the Blu-ray player's BD-J platform: the launcher, doing the player's part in starting the disc's xlet.
package standin;

import java.awt.AWTEvent;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Arrays;
import java.util.Properties;
import java.util.Vector;

import javax.media.PackageManager;
import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;
import javax.tv.xlet.XletStateChangeException;

import org.bluray.system.RegisterAccess;

/**
 * java standin.Launcher xletClass [title=84] [lang=eng] [region=A|B|C] [vfs=DIR] [persistent=DIR]
 *     [binding=DIR] [disc=ID] [org=1] [app=1]
 * Starts the xlet (initXlet, startXlet); closing the window destroys it (destroyXlet(true)) and ends the process.
 */
public class Launcher {
    public static final String PREFIX = "standin";

    private static final String[] KEYS = { "title", "lang", "region", "vfs", "persistent", "binding", "disc", "org", "app" };

    private static Xlet xlet;

    public static void main(String[] args) {
        if (args.length == 0) {
            System.out.println("usage: standin.Launcher xletClass [title=84] [lang=eng] [region=A|B|C] [vfs=DIR]"
                    + " [persistent=DIR] [binding=DIR] [disc=ID] [org=1] [app=1]");
            System.exit(2);
        }
        try {
            launch(args);
        } catch (Exception e) {
            e.printStackTrace();
            System.exit(1);
        }
        // The player powering off (the process ending) destroys the xlet too.
        Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
            public void run() {
                close();
            }
        }));
        if (!GraphicsEnvironment.isHeadless()) {
            Toolkit.getDefaultToolkit().addAWTEventListener(new AWTEventListener() {
                public void eventDispatched(AWTEvent event) {
                    if (event.getID() == WindowEvent.WINDOW_CLOSING) {
                        new Thread(new Runnable() {
                            public void run() {
                                close();
                                System.exit(0);
                            }
                        }).start();
                    }
                }
            }, AWTEvent.WINDOW_EVENT_MASK);
        }
    }

    /** Does what main does, without the window-close hook: sets the player up and starts the xlet. */
    public static synchronized Xlet launch(String[] args) throws Exception {
        Properties a = new Properties();
        for (int i = 1; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            String key = eq < 0 ? "" : args[i].substring(0, eq);
            if (!Arrays.asList(KEYS).contains(key)) {
                throw new IllegalArgumentException("unknown argument: " + args[i]);
            }
            a.setProperty(key, args[i].substring(eq + 1));
        }
        folder("bluray.vfs.root", a.getProperty("vfs", "disc"));
        folder("dvb.persistent.root", a.getProperty("persistent", "target/persistent"));
        folder("bluray.bindingunit.root", a.getProperty("binding", "target/bindingunit"));
        System.setProperty("standin.disc.id", a.getProperty("disc", "88000000000000000000000000000000"));
        installPlayer();

        RegisterAccess registers = RegisterAccess.getInstance();
        registers.setPSR(4, Integer.parseInt(a.getProperty("title", "84")));
        String lang = a.getProperty("lang", "eng");
        if (lang.length() != 3) {
            throw new IllegalArgumentException("lang must have three letters: " + lang);
        }
        registers.setPSR(16, (lang.charAt(0) << 16) | (lang.charAt(1) << 8) | lang.charAt(2));
        String region = a.getProperty("region", "A").toUpperCase();
        if (!region.matches("[ABC]")) {
            throw new IllegalArgumentException("region must be A, B or C: " + region);
        }
        registers.setPSR(20, 1 << (region.charAt(0) - 'A'));

        final Properties xletProperties = new Properties();
        xletProperties.setProperty("dvb.org.id", a.getProperty("org", "1"));
        xletProperties.setProperty("dvb.app.id", a.getProperty("app", "1"));
        // The context answers getXletProperty only for the two application ids set just above, so
        // any other key, XletContext.ARGS among them, gives null; on a Java TV platform ARGS gives
        // the xlet's arguments.
        XletContext context = new XletContext() {
            public Object getXletProperty(String key) {
                return xletProperties.getProperty(key);
            }
        };

        System.out.println("[player] disc " + System.getProperty("standin.disc.id") + ", title " + registers.getPSR(4)
                + ", audio " + lang + ", region " + region + ", vfs " + System.getProperty("bluray.vfs.root"));
        Xlet started = (Xlet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        started.initXlet(context);
        started.startXlet();
        xlet = started;
        return started;
    }

    /** What closing the window does, without ending the process: destroys the xlet and removes its windows. */
    public static synchronized void close() {
        if (xlet != null) {
            System.out.println("[player] destroying the xlet");
            try {
                xlet.destroyXlet(true);
            } catch (XletStateChangeException e) {
                e.printStackTrace();
            }
            xlet = null;
        }
        if (!GraphicsEnvironment.isHeadless()) {
            Frame[] frames = Frame.getFrames();
            for (int i = 0; i < frames.length; i++) {
                frames[i].dispose();
            }
        }
    }

    /** Puts the stand-in player in JMF's protocol and content prefix lists (not committed), so Manager.createPlayer finds it for bd://. */
    public static synchronized void installPlayer() {
        PackageManager.setProtocolPrefixList(withPrefix(PackageManager.getProtocolPrefixList()));
        PackageManager.setContentPrefixList(withPrefix(PackageManager.getContentPrefixList()));
    }

    private static Vector<Object> withPrefix(Vector<?> list) {
        Vector<Object> result = new Vector<Object>(list);
        if (!result.contains(PREFIX)) {
            result.addElement(PREFIX);
        }
        return result;
    }

    private static void folder(String property, String path) {
        File dir = new File(path).getAbsoluteFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalArgumentException("cannot create " + dir);
        }
        System.setProperty(property, dir.getPath());
    }
}
