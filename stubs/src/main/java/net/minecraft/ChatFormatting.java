// Stand-in for Minecraft 1.20.1.
package net.minecraft;

public enum ChatFormatting {
    GOLD, GREEN, AQUA, RED, LIGHT_PURPLE, YELLOW
}
