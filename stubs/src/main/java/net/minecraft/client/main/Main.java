// Stand-in host, not Minecraft's client: the stand-in game's start. It loads the mod as Forge does, shows the creative
// tabs, starts the integrated server with one player and plays the lines read from standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.scores.Objective;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
    /**
     * The args array is ignored here, while Minecraft's client Main parses launch options such as
     * the username and game directory from it.
     */
    public static void main(String[] args) throws Exception {
        ModLoader.load(Dist.CLIENT);
        for (CreativeModeTab tab : Registries.f_279569_.values()) {
            System.out.println("[creative tab] " + tab.getDisplayName().getString() + ", icon " + tab.getIconItem() + ", items " + tab.getDisplayItems());
        }
        MinecraftServer server = new MinecraftServer();
        server.start();
        ServerPlayer player = server.join("Player");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                play(server, player, line.trim());
            } catch (CommandSyntaxException e) {
                System.out.println("[command error] " + e.getMessage());
            } catch (RuntimeException e) {
                System.out.println("[error] " + e);
            }
        }
    }

    private static void play(MinecraftServer server, ServerPlayer player, String line) throws CommandSyntaxException {
        ServerLevel level = server.m_129783_();
        ItemStack held = player.m_21205_();
        String[] words = line.split("\\s+");
        switch (words[0]) {
            case "" -> {
            }
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) level.tick();
                if (!level.particles.isEmpty()) System.out.println("[particles] " + level.particles);
                level.particles.clear();
            }
            case "give" -> {
                player.setMainHandItem(new ItemStack(lookup(ForgeRegistries.ITEMS, words[1])));
                System.out.println("[hand] " + player.m_21205_());
            }
            case "xp" -> player.f_36078_ = Integer.parseInt(words[1]);
            case "tp" -> {
                double x = Double.parseDouble(words[1]), y = Double.parseDouble(words[2]), z = Double.parseDouble(words[3]);
                if (words.length > 5) player.m_7678_(x, y, z, Float.parseFloat(words[4]), Float.parseFloat(words[5]));
                else player.m_6021_(x, y, z);
            }
            case "fill" -> {
                BlockState state = lookup(ForgeRegistries.BLOCKS, words[7]).defaultBlockState();
                for (BlockPos pos : BlockPos.m_121940_(pos(words, 1), pos(words, 4))) level.setBlock(pos, state);
            }
            case "break" -> {
                BlockPos pos = pos(words, 1);
                System.out.println("[break] with " + held + ", destroy speed " + held.m_41720_().m_8102_(held, level.m_8055_(pos)));
                player.breakBlock(pos);
            }
            case "use" -> player.useBlock(pos(words, 1));
            case "score" -> {
                Objective objective = server.getScoreboard().m_83477_(words[1]);
                if (objective == null) throw new IllegalArgumentException("Unknown scoreboard objective " + words[1]);
                server.getScoreboard().m_83471_(player.m_6302_(), objective).m_83402_(Integer.parseInt(words[2]));
            }
            case "tooltip" -> {
                List<Component> tooltip = new ArrayList<>();
                held.m_41720_().m_7373_(held, level, tooltip, TooltipFlag.NORMAL);
                System.out.println("[tooltip] " + held);
                tooltip.forEach(text -> System.out.println("  " + text));
            }
            case "render" -> level.m_45976_(Entity.class, null).forEach(Main::render);
            default -> {
                if (line.startsWith("/")) server.runCommand(player, line.substring(1));
                else server.chat(player, line);
            }
        }
    }

    /** Draws the entity through the renderer registered for its type, if there is one. */
    @SuppressWarnings("unchecked")
    private static void render(Entity entity) {
        EntityRendererProvider<?> provider = EntityRenderersEvent.RENDERERS.get(entity.getType());
        if (provider == null) return;
        EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) provider.create(new EntityRendererProvider.Context());
        ResourceLocation texture = renderer.m_5478_(entity);
        boolean found = Main.class.getClassLoader().getResource("assets/" + texture.namespace() + "/" + texture.path()) != null;
        System.out.println("[render] " + entity.getName() + ": texture " + texture + (found ? " (found)" : " (missing)"));
        VertexConsumer buffer = new VertexConsumer();
        renderer.render(entity, new PoseStack(), buffer);
        buffer.drawn.forEach(part -> System.out.println("  " + part));
    }

    private static BlockPos pos(String[] words, int first) {
        return new BlockPos(Integer.parseInt(words[first]), Integer.parseInt(words[first + 1]), Integer.parseInt(words[first + 2]));
    }

    private static <T> T lookup(Registry<T> registry, String id) {
        T value = registry.get(new ResourceLocation(id));
        if (value == null) throw new IllegalArgumentException("Unknown id " + id);
        return value;
    }
}
