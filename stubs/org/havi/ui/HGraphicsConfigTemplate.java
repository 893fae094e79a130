// Stand-in for the Blu-ray player's BD-J platform: preferences for a graphics configuration (HAVi).
package org.havi.ui;

import java.util.HashMap;

public class HGraphicsConfigTemplate {
    private final HashMap<Integer, Object> preferences = new HashMap<Integer, Object>();

    public void setPreference(int preference, Object object, int priority) {
        preferences.put(Integer.valueOf(preference), object);
    }

    public Object getPreferenceObject(int preference) {
        return preferences.get(Integer.valueOf(preference));
    }
}
