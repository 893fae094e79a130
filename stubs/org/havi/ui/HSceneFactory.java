// Stand-in for the Blu-ray player's BD-J platform: the factory of scenes (HAVi).
package org.havi.ui;

import java.awt.Rectangle;

public class HSceneFactory {
    private static final HSceneFactory instance = new HSceneFactory();

    private HSceneFactory() {
    }

    public static HSceneFactory getInstance() {
        return instance;
    }

    /** A scene at the template's size and location on the 1920x1080 screen (whole screen by default). */
    public HScene getBestScene(HSceneTemplate template) {
        Rectangle r = new Rectangle(0, 0, HScene.WIDTH, HScene.HEIGHT);
        Object size = template.getPreferenceObject(HSceneTemplate.SCENE_SCREEN_DIMENSION);
        if (size instanceof HScreenDimension) {
            r.width = Math.round(((HScreenDimension) size).width * HScene.WIDTH);
            r.height = Math.round(((HScreenDimension) size).height * HScene.HEIGHT);
        }
        Object at = template.getPreferenceObject(HSceneTemplate.SCENE_SCREEN_LOCATION);
        if (at instanceof HScreenPoint) {
            r.x = Math.round(((HScreenPoint) at).x * HScene.WIDTH);
            r.y = Math.round(((HScreenPoint) at).y * HScene.HEIGHT);
        }
        return new HScene(r);
    }

    public HScene getDefaultHScene() {
        return new HScene(new Rectangle(0, 0, HScene.WIDTH, HScene.HEIGHT));
    }

    public void dispose(HScene scene) {
        scene.dispose();
    }
}
