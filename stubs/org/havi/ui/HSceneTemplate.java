// Stand-in for the Blu-ray player's BD-J platform: preferences for a scene (HAVi).
package org.havi.ui;

import java.util.HashMap;

public class HSceneTemplate {
    /** Preference: size as a fraction of the screen (HScreenDimension). */
    public static final int SCENE_SCREEN_DIMENSION = 4;
    /** Preference: location as a fraction of the screen (HScreenPoint). */
    public static final int SCENE_SCREEN_LOCATION = 8;

    private final HashMap<Integer, Object> preferences = new HashMap<Integer, Object>();

    public void setPreference(int preference, Object object, int priority) {
        preferences.put(Integer.valueOf(preference), object);
    }

    public Object getPreferenceObject(int preference) {
        return preferences.get(Integer.valueOf(preference));
    }
}
