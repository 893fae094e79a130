package unnamed;

import java.io.File;
import java.util.HashMap;

import javax.tv.service.SIManager;
import javax.tv.service.selection.ServiceContextFactory;
import javax.tv.xlet.XletContext;

import org.bluray.net.BDLocator;
import org.bluray.system.RegisterAccess;
import org.bluray.ti.DiscManager;
import org.bluray.ti.Title;
import org.bluray.ti.selection.TitleContext;

/*
 * Utility methods for Blu-ray environment handling.
 */
public class BluRayUtils {

    // Maps alternative language codes to the codes used by the menu
    static final HashMap languageCodes = new HashMap();

    static {
        // English
        languageCodes.put("ang", "eng"); // Old English
        languageCodes.put("cpe", "eng"); // Creole English-based
        languageCodes.put("enm", "eng"); // Middle English
        languageCodes.put("enu", "eng");
        languageCodes.put("enw", "eng");

        // French
        languageCodes.put("cpf", "fra"); // Creole French-based
        languageCodes.put("fre", "fra"); // French
        languageCodes.put("frm", "fra"); // Middle French
        languageCodes.put("fro", "fra"); // Old French


        // German
        languageCodes.put("ger", "deu"); // German
        languageCodes.put("gem", "deu"); // Germanic
        languageCodes.put("gmh", "deu"); // Middle High German
        languageCodes.put("goh", "deu"); // Old High German
        languageCodes.put("nds", "deu"); // Low German

        // Spanish
        languageCodes.put("esl", "spa");

        // Dutch
        languageCodes.put("nla", "nld");
        languageCodes.put("dum", "nld"); // Middle Dutch
        languageCodes.put("dut", "nld"); // Dutch

        // Chinese
        languageCodes.put("chi", "zho"); // Chinese

        // Greek
        languageCodes.put("grc", "ell"); // Ancient Greek
        languageCodes.put("gre", "ell"); // Greek

        // Norwegian (maps to nor)
        languageCodes.put("nno", "nor");
        // Both codes collapse to nor, so either one matches the same menu entry.
        languageCodes.put("nob", "nor");

        // Portuguese
        languageCodes.put("cpp", "por");

        // Swedish
        languageCodes.put("sve", "swe");

        // Others
        languageCodes.put("ota", "tur");
        languageCodes.put("cze", "ces");
    }

    // Returns BD-J persistent root or null.
    public static String getPersistentRoot() throws SecurityException {
        // Throws SecurityException when the platform denies property access, and returns null when
        // the property is unset.
        return System.getProperty("dvb.persistent.root");
    }

    // Returns BD-J binding unit root or null.
    public static String getBindingUnitRoot() throws SecurityException {
        return System.getProperty("bluray.bindingunit.root");
    }

    // Returns binding unit path root/org/disc or null.
    public static String getBindingPath(XletContext context) throws SecurityException {
        // Any missing part yields null, never a partial path. Example: root "/bu", org "1" and
        // disc "2" give "/bu/1/2" when the separator is "/".
        String root = BluRayUtils.getBindingUnitRoot();
        if (root == null) {
            return null;
        } else {
            String org = BluRayUtils.getOrgId(context);
            if (org == null) {
                return null;
            } else {
                String disc = BluRayUtils.getDiscId();
                if (disc == null) {
                    return null;
                } else {
                    return new StringBuffer()
                            .append(root)
                            .append(File.separator)
                            .append(org)
                            .append(File.separator)
                            .append(disc)
                            .toString();
                }
            }
        }
    }

    // Organization id from context properties.
    public static String getOrgId(XletContext context) {
        // A property that is not a String fails the cast with ClassCastException; null passes
        // through.
        return (String) context.getXletProperty("dvb.org.id");
    }

    // Application id from context properties.
    public static String getAppId(XletContext context) {
        return (String) context.getXletProperty("dvb.app.id");
    }

    // Current disc id from DiscManager.
    public static String getDiscId() {
        return DiscManager.getDiscManager().getCurrentDisc().getId();
    }

    // BDMV folder path from BD-J vfs root.
    public static String getBdmvPath() {
        // An unset bluray.vfs.root is appended as the text "null". The trailing separator lets a
        // file name be appended directly.
        return new StringBuffer()
                .append(System.getProperty("bluray.vfs.root"))
                .append(File.separator)
                .append("BDMV")
                .append(File.separator)
                .toString();
    }

    // JAR folder path under BDMV.
    public static String getJarPath() {
        return new StringBuffer()
                .append(System.getProperty("bluray.vfs.root"))
                .append(File.separator)
                .append("BDMV")
                .append(File.separator)
                .append("JAR")
                .append(File.separator)
                .toString();
    }

    // PLAYLIST folder path under BDMV.
    public static String getPlaylistPath() {
        return new StringBuffer()
                .append(System.getProperty("bluray.vfs.root"))
                .append(File.separator)
                .append("BDMV")
                .append(File.separator)
                .append("PLAYLIST")
                .append(File.separator)
                .toString();
    }

    /*
     * Set GPR.
     * tpParam1 : int gpno
     * tpParam2 : int value
     */
    public static void setGpr(int gpno, int value) {
        RegisterAccess.getInstance().setGPR(gpno, value);
    }

    /**
     * Same register write as setGpr.
     */
    public static void setGprAlias(int gpno, int value) {
        RegisterAccess.getInstance().setGPR(gpno, value);
    }

    /*
     * Get PSR.
     * tpParam1 : int psr
     */
    public static int getPsr(int psr) {
        return RegisterAccess.getInstance().getPSR(psr);
    }

    // Read PSR 4 directly.
    public static int getPsr4() {
        // Same as getPsr(4).
        return RegisterAccess.getInstance().getPSR(4);
    }

    // Play a Blu-ray title by number.
    public static void playTitle(int titleNumber) {
        // Restart is always requested, and startTitle only logs any failure.
        startTitle(AppContext.getXletContext(), titleNumber, true);
    }

    // Start a Blu-ray title by number.
    public static void startTitle(XletContext context, int titleNumber, boolean restart) {
        // Every failure is caught and logged, including a service context that is not a
        // TitleContext, so callers get no sign that the jump failed.
        try {
            Log.info(new StringBuffer()
                    .append("jumping title: ")
                    .append(titleNumber)
                    .toString());

            BDLocator locator = new BDLocator(null, titleNumber, -1);
            SIManager si = SIManager.createInstance();
            Title title = (Title) si.getService(locator);

            // Use context selection to start navigation.
            TitleContext tc = (TitleContext) ServiceContextFactory.getInstance().getServiceContext(context);
            tc.start(title, restart);
        } catch (Throwable t) {
            Log.error(t);
        }
    }

    /**
     * When PlayerInfo overrides, its PSR 20 value is tested unmasked; otherwise only the low 8
     * bits of the register count. Either way bit 0 decides: 0x05 gives true, 0x04 false.
     */
    public static boolean isRegionA() {
        int region;
        if (PlayerInfo.getInstance().isOverriding()) {
            region = PlayerInfo.getInstance().getPsr20();
            return (region & 1) != 0;
        } else {
            region = BluRayUtils.getPsr(20) & 255;
            return (region & 1) != 0;
        }
    }

    // Decodes a packed three-letter language code and normalizes it via languageCodes.
    public static String toIsoLanguage(int language) {
        // Bits 16-23, 8-15 and 0-7 become the three characters, and higher bits are dropped.
        // Example: 0x656E67 gives "eng", and 0x636869 gives "chi", which is returned as "zho".
        StringBuffer sb = new StringBuffer();
        char c1 = (char) ((language >> 16) & 255);
        char c2 = (char) ((language >> 8) & 255);
        char c3 = (char) (language & 255);
        sb.append(c1);
        sb.append(c2);
        sb.append(c3);
        String code = sb.toString();
        // Codes not in the table, including ones with zero bytes, come back unchanged.
        if (BluRayUtils.languageCodes.containsKey(code)) {
            return (String) BluRayUtils.languageCodes.get(code);
        } else {
            return code;
        }
    }

    // Get low 12 bits of PSR 2.
    public static int getPsr2Low12() {
        // 4095 is 0xFFF, so 0x80000123 gives 0x123 (291).
        return BluRayUtils.getPsr(2) & 4095;
    }

    // Check top bit of PSR 2.
    public static boolean isPsr2TopBitSet() {
        int value = BluRayUtils.getPsr(2);
        // Widened to an unsigned long so the shift cannot sign-extend; the result equals value <
        // 0. Example: 0x80000005 gives true.
        long longVal = value & 0xffffffffL;
        return (longVal & 0x80000000L) >> 31 == 1L;
    }

    // Reads the low 16 bits of PSR 19, or the value from PlayerInfo when it overrides the registers.
    public static int getPsr19() {
        // The PlayerInfo value is returned as is; the register path keeps only the low 16 bits, so
        // 0x12345678 gives 0x5678.
        if (PlayerInfo.getInstance().isOverriding()) {
            return PlayerInfo.getInstance().getPsr19();
        } else {
            return BluRayUtils.getPsr(19) & 0xFFFF;
        }
    }
}
