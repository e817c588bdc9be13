// Stand-in for Minecraft: the client, reduced to the keyboard state that the mod asks for.
package net.minecraft.client;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** Whether Shift is held; set by the stand-in host (--shift) in place of a keyboard. */
    public boolean shiftDown;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public boolean hasShiftDown() {
        return shiftDown;
    }
}
