// Stand-in for Minecraft 1.20.1: a straight line to the goal.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    private Vec3 goal;
    private double speed;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public boolean m_5624_(Entity entity, double speed) {
        return m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed);
    }

    /** As in Minecraft, there is no path to a goal beyond the mob's follow range. */
    public boolean m_26519_(double x, double y, double z, double speed) {
        Vec3 to = new Vec3(x, y, z);
        goal = to.m_82546_(mob.m_20182_()).length() <= mob.m_21051_(Attributes.f_22277_).getValue() ? to : null;
        this.speed = speed;
        return goal != null;
    }

    /** Done when the mob is there or has no goal. */
    public boolean m_26571_() {
        return goal == null;
    }

    public void tick() {
        if (goal == null) return;
        Vec3 way = goal.m_82546_(mob.m_20182_());
        double step = mob.m_21051_(Attributes.f_22279_).getValue() * speed;
        Vec3 to = way.length() <= step ? goal : mob.m_20182_().m_82549_(way.m_82541_().m_82490_(step));
        mob.m_6021_(to.f_82479_, to.f_82480_, to.f_82481_);
        if (to == goal) goal = null;
    }
}
