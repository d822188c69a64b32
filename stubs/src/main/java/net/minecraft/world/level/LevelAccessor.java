// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.storage.ServerLevelData;

/**
 * Only two of Minecraft's many accessor methods exist.
 */
public interface LevelAccessor {
    ServerLevelData m_6106_();

    boolean m_45527_(BlockPos pos);
}
