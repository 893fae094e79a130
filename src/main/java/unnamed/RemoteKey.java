/*
 * Wraps a remote control key code and classifies the four colour keys by the colour of the key's
 * on-screen representation, which it asks the HAVi capabilities for.
 */
package unnamed;

import java.awt.Color;

import org.havi.ui.event.HEventRepresentation;
import org.havi.ui.event.HRcCapabilities;

public class RemoteKey {

    /**
     * 遥控器keycode
     */
    private final int code;

    public RemoteKey(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    public boolean isColorKey() {
        switch (this.getCode()) {
            case 403:
            case 404:
            case 405:
            case 406:
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns null when the platform has no representation for the code.
     */
    public Color getColor() {
        //HEventRepresentation getRepresentation(int keycode) 根据keycode，返回HEventRepresentation。
        HEventRepresentation rep = HRcCapabilities.getRepresentation(this.getCode());
        return rep != null ? rep.getColor() : null;
    }

    public boolean isGreenKey() {
        if (!this.isColorKey()) {
            return false;
        } else {
            // Colour is compared only after the code test passes, and it must equal the AWT
            // constant's exact RGB value, so a darker green reports false.
            return Color.green.equals(this.getColor());
        }
    }

    public boolean isRedKey() {
        if (!this.isColorKey()) {
            return false;
        } else {
            return Color.red.equals(this.getColor());
        }
    }

    public boolean isYellowKey() {
        if (!this.isColorKey()) {
            return false;
        } else {
            return Color.yellow.equals(this.getColor());
        }
    }

    public boolean isBlueKey() {
        if (!this.isColorKey()) {
            return false;
        } else {
            return Color.blue.equals(this.getColor());
        }
    }
}
