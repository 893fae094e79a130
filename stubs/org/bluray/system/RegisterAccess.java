// Stand-in for the Blu-ray player's BD-J platform: the player status registers (PSR) and general purpose registers (GPR).
package org.bluray.system;

public class RegisterAccess {
    private static final RegisterAccess instance = new RegisterAccess();

    private final int[] psr = new int[128];
    private final int[] gpr = new int[4096];

    private RegisterAccess() {
        psr[1] = 1;    // primary audio stream 1
        psr[2] = 1;    // subtitle stream 1, not displayed (bit 31 clear)
        psr[3] = 1;    // angle 1
        psr[14] = 0xFF; // no secondary audio stream; PiP stream 0 (bits 8-15), not displayed (bit 31)
    }

    public static RegisterAccess getInstance() {
        return instance;
    }

    public synchronized int getPSR(int number) {
        return psr[check(number, psr.length, "PSR")];
    }

    /** The player's own side: the launcher and the player set PSRs; an xlet cannot. */
    public synchronized void setPSR(int number, int value) {
        psr[check(number, psr.length, "PSR")] = value;
    }

    public synchronized int getGPR(int number) {
        return gpr[check(number, gpr.length, "GPR")];
    }

    public synchronized void setGPR(int number, int value) {
        gpr[check(number, gpr.length, "GPR")] = value;
        // Printing every write is added by this stub; the platform's RegisterAccess only stores
        // the value.
        System.out.println("[player] GPR " + number + " = " + value);
    }

    private static int check(int number, int count, String kind) {
        if (number < 0 || number >= count) {
            throw new IllegalArgumentException("no " + kind + " " + number);
        }
        return number;
    }
}
