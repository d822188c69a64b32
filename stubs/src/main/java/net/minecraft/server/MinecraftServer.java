// Stand-in for Minecraft 1.20.1.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.server.ServerStartingEvent;

public class MinecraftServer {
    private final ServerScoreboard scoreboard = new ServerScoreboard();
    private final PlayerList playerList = new PlayerList();
    private final ServerLevel overworld = new ServerLevel(this);
    private CommandDispatcher<CommandSourceStack> commands;

    /** Each start keeps the level and scoreboard of the one before, as a saved world does. */
    public void start() {
        // Here ServerStartingEvent comes before command registration; in Forge, commands are
        // registered first, when the server's resources load.
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(this));
        commands = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
    }

    public ServerPlayer join(String name) {
        ServerPlayer player = new ServerPlayer(overworld, name);
        player.m_7678_(0.5, 64, 0.5, 0, 0);
        overworld.m_7967_(player);
        // The single player world's owner, with cheats on, is an operator.
        if (playerList.m_11314_().isEmpty()) player.permissionLevel = 4;
        playerList.m_11314_().add(player);
        broadcast(Component.m_237113_("§e" + name + " joined the game"));
        return player;
    }

    /** Forge's ServerChatEvent first, then everyone sees the line. */
    public void chat(ServerPlayer player, String text) {
        // Cancelling the event or changing its message has no effect on what is broadcast here,
        // unlike Forge.
        MinecraftForge.EVENT_BUS.post(new ServerChatEvent(player, Component.m_237113_(text)));
        broadcast(Component.m_237113_("<" + player.getName() + "> " + text));
    }

    public int runCommand(ServerPlayer player, String command) throws CommandSyntaxException {
        return commands.execute(command, new CommandSourceStack(player));
    }

    private void broadcast(Component message) {
        playerList.m_11314_().forEach(p -> p.m_213846_(message));
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    public ServerLevel m_129783_() {
        return overworld;
    }

    public ServerScoreboard getScoreboard() {
        return scoreboard;
    }
}
