// Stand-in for Minecraft 1.20.1: commands are run by a player, who gets the feedback.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(ServerPlayer m_81375_) {
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        m_81375_.m_213846_(message.get());
    }

    /** Failures are shown in red. */
    public void m_81352_(Component message) {
        m_81375_.m_213846_(Component.m_237113_(message.getString()).m_130940_(ChatFormatting.RED));
    }

    public boolean m_6761_(int level) {
        return m_81375_.permissionLevel >= level;
    }
}
