// Stand-in for Minecraft 1.20.1: flat stone up to y 63, air above, and every block set since.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.ServerLevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.Scoreboard;

/**
 * Keeps set blocks in a map over a flat world and entities in a plain list; Minecraft loads chunks
 * instead.
 */
public abstract class Level implements LevelAccessor {
    /**
     * One recipe manager shared by every level, where Minecraft takes it from the server's loaded
     * data.
     */
    private static final RecipeManager RECIPES = new RecipeManager();

    public final boolean f_46443_ = false;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    public final List<ItemStack> drops = new ArrayList<>();
    protected final ServerLevelData levelData = new ServerLevelData();
    /** One fixed seed, so runs repeat. */
    private final RandomSource random = RandomSource.create(1201L);

    public abstract MinecraftServer m_7654_();

    public abstract Scoreboard m_6188_();

    @Override
    public ServerLevelData m_6106_() {
        return levelData;
    }

    public RandomSource m_213780_() {
        return random;
    }

    public RecipeManager m_7465_() {
        return RECIPES;
    }

    public RegistryAccess m_9598_() {
        return new RegistryAccess();
    }

    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state != null ? state : (pos.y() <= 63 ? Blocks.STONE : Blocks.AIR).defaultBlockState();
    }

    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) {
        BlockState state = m_8055_(pos);
        if (state.m_60734_() == Blocks.AIR) return false;
        if (drop) {
            // Drops go into the drops list instead of becoming item entities, and no break sound
            // or particles occur.
            for (ItemStack stack : Block.m_49874_(state, (ServerLevel) this, pos, null, breaker, ItemStack.f_41583_)) Block.m_49840_(this, pos, stack);
        }
        setBlock(pos, Blocks.AIR.defaultBlockState());
        return true;
    }

    /** The position above the highest block that isn't air. */
    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        int y = 319;
        while (y > -64 && m_8055_(new BlockPos(pos.x(), y, pos.z())).m_60734_() == Blocks.AIR) y--;
        return new BlockPos(pos.x(), y + 1, pos.z());
    }

    @Override
    public boolean m_45527_(BlockPos pos) {
        // Compares against the heightmap, where Minecraft checks sky light.
        return pos.y() >= m_5452_(Heightmap.Types.MOTION_BLOCKING, pos).y();
    }

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        System.out.println("[sound] " + sound.id() + " at " + pos + ", volume " + volume + ", pitch " + pitch);
    }

    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        System.out.println("[entity] " + entity.getName() + " added at " + entity.m_20182_());
        return true;
    }

    public void removeEntity(Entity entity, Entity.RemovalReason reason) {
        entities.remove(entity);
        System.out.println("[entity] " + entity.getName() + " removed (" + reason + ")");
    }

    /** The nearest player within maxDistance (any distance when it is negative). */
    public Player m_45930_(Entity from, double maxDistance) {
        Player nearest = null;
        for (Player player : m_45976_(Player.class, null)) {
            double distance = player.m_20270_(from);
            if ((maxDistance < 0 || distance <= maxDistance) && (nearest == null || distance < nearest.m_20270_(from))) nearest = player;
        }
        return nearest;
    }

    /** The entities of that class whose box meets the given one (all of them for a null box). */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && (box == null || entity.m_20191_().intersects(box))) found.add(type.cast(entity));
        }
        return found;
    }
}
