// Stand-in for Minecraft: a GUI screen. Nothing is drawn here.
package net.minecraft.client.gui.screens;

public abstract class Screen {
}
