// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

/**
 * Goals are only recorded here and never run, unlike Minecraft; each tick only moves the mob along
 * its navigation.
 */
public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation(this);
    private LivingEntity target;
    private boolean aggressive;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        m_8099_();
    }

    protected void m_8099_() {
    }

    public PathNavigation m_21573_() {
        return navigation;
    }

    public void m_6710_(LivingEntity target) {
        this.target = target;
    }

    public LivingEntity getTarget() {
        return target;
    }

    public void m_21561_(boolean aggressive) {
        this.aggressive = aggressive;
    }

    public boolean m_5912_() {
        return aggressive;
    }

    public boolean m_5545_(LevelAccessor level, MobSpawnType spawnType) {
        return true;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        navigation.tick();
    }
}
