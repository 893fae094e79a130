/*
 * Static map from names to SettingsStore objects; lookup gives null for unknown names.
 */
package unnamed;

import java.util.HashMap;

public class NameRegistry {
    // registry
    static HashMap registry = new HashMap();

    // 根据名字获取SettingsStore
    // 返回与名称关联的设置存储（如果有）。
    public static SettingsStore lookup(String name) {
        return registry.containsKey(name) ? (SettingsStore) registry.get(name) : null;
    }
}
