/*
 * Reads key/value settings once from a config.properties resource, when the class is first used.
 * Typed getters fall back to a default when a key is absent or cannot be parsed.
 */
package unnamed;

import java.io.InputStream;
import java.util.Properties;

public class Config {
    /**
     * Stays empty if the resource is missing or fails to load, so every getter then returns its
     * default.
     */
    static final Properties properties = new Properties();

    static {
        // 从config.properties文件中读取到对象 properties 中。
        loadConfig();
    }

    /**
     * 从config.properties文件中读取到对象 properties 中。
     */
    private static void loadConfig() {
        try {
            // 通过本类的类加载器读取资源文件
            InputStream inputStream = Config.class.getClassLoader().getResourceAsStream("config.properties");
            if (inputStream == null)
                return;

            // 将资源文件写入对象属性中。
            try {
                properties.load(inputStream);
            } finally {
                inputStream.close();
            }

        } catch (Throwable t) {
            // Load errors are printed rather than thrown, so class initialization still succeeds.
            System.out.println("Config Error: " + t.getMessage());
        }
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        String ret = properties.getProperty(key);
        if (ret != null)
            return ret.trim();
        return defaultValue;
    }

    public static int getInt(String key) {
        try {
            // A missing key yields "", which fails to parse, so an absent key, a non-numeric value
            // and a stored -1 all give -1.
            return Integer.parseInt(getString(key));
        } catch (Throwable t) {
            return -1;
        }
    }

    public static int getInt(String key, int defaultValue) {
        try {

            return Integer.parseInt(getString(key));
        } catch (Throwable t) {
            return defaultValue;
        }
    }

    public static boolean getBoolean(String key) {
        try {
            // Only "true" in any letter case counts; "yes", "1" and a missing key all give false.
            return getString(key).equalsIgnoreCase("true");
        } catch (Throwable t) {
            return false;
        }
    }

}
