// Stand-in for the Blu-ray player's BD-J platform: a configuration of the graphics device (HAVi).
package org.havi.ui;

public class HGraphicsConfiguration {
    private final HGraphicsConfigTemplate template;

    HGraphicsConfiguration(HGraphicsConfigTemplate template) {
        this.template = template;
    }

    public HGraphicsConfigTemplate getConfigTemplate() {
        return template;
    }
}
