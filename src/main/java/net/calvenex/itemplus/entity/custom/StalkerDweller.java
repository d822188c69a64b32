/*
 * A hostile mob whose server-side tick runs a state machine: it stalks the nearest player within
 * 512 blocks and, once that player looks at it, picks one event: vanish, chase, or a fast rush
 * that ends in a grab. Other flows run alongside it: fake join, leave and chat lines sent to every
 * player, random freezes, scoreboard-driven messages, and a chat-triggered hunt with red rain that
 * takes priority over stalking. All of this state lives in instance fields, and the tick reads
 * them in a fixed order. setChatSpawned, setRedRain and freezePlayer are the entry points from
 * outside.
 */
package net.calvenex.itemplus.entity.custom;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.Score;
import net.minecraft.world.scores.Scoreboard;

import org.joml.Vector3f;

public class StalkerDweller extends Monster {

    /**
     * Set once the player is caught looking; it is never cleared, so this instance never stalks
     * again.
     */
    private boolean triggered = false;
    /**
     * 0 until triggered, then 1 (poof), 2 (chase) or 3 (supersonic), as returned by getEventType.
     */
    private int eventType = 0;

    // Grab
    private boolean isGrabbing = false;
    /**
     * Ticks since startGrab; the grab ends on tick 40.
     */
    private int grabTimer = 0;
    private Player grabbedPlayer = null;

    // Stalking
    private int stalkTeleportTimer = 0;
    /**
     * Gates both the one-time join broadcast and the matching leave broadcast in m_142687_.
     */
    private boolean hasAnnounced = false;
    /**
     * Advances only on ticks where a target exists.
     */
    private int chatTimer = 0;

    // Chat-triggered attack
    private boolean chatSpawned = false;
    private Player chatTarget = null;

    // Red rain
    private boolean redRain = false;
    private int redRainTimer = 0;

    /**
     * Freeze state; frozenPos is captured once, and the tick pulls frozenPlayer back to it for 60
     * ticks.
     */
    private boolean freezingPlayer = false;
    private int freezeTimer = 0;
    private Player frozenPlayer = null;
    private Vec3 frozenPos = null;

    private static final String DWELLER_NAME = "StalkerDweller";
    /**
     * Pure red dust at scale 1.5, used only by the red rain.
     */
    private static final DustParticleOptions RED_DUST = new DustParticleOptions(new Vector3f(1.0f, 0.0f, 0.0f), 1.5f);

    /**
     * The array index is the message id: sendMessage(id) shows entry id, and id 0 also applies an
     * effect.
     */
    private static final String[] CREEPY_MESSAGES = {
            "§4I SEE YOU", "§8...behind you...", "§4Don't turn around.",
            "§8You shouldn't have come here.", "§4RUN.", "§8It's too late now.",
            "§4I'm closer than you think.", "§8Do you feel that?",
            "§4You can't escape.", "§8The darkness is watching.",
            "§4Every step you take... I follow.", "§8Your time is running out.",
            "§4I hunger.", "§8Did you hear that?", "§4Look at me.", "§8You are not alone."
    };

    /**
     * Sent with a "<StalkerDweller> " prefix so they look like player chat.
     */
    private static final String[] FAKE_CHAT = {
            "hey", "anyone there?", "i can see your nametag", "where is everyone",
            "why is it so dark", "did you hear that noise", "i think something is following me",
            "help", "guys?", "im right behind you :)", "dont look", "too late",
            "...", "haha", "you shouldnt have joined"
    };

    public StalkerDweller(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        // Set in the constructor, so every instance carries the display name.
        this.m_6593_(Component.m_237113_(DWELLER_NAME));
    }

    @Override
    protected void m_8099_() {
        // Priority 0 beats the melee goal that setChatSpawned or startChase later adds at priority
        // 1.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 64.0f));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The base value 0.25 for f_22279_ is later overwritten by setChatSpawned, startChase,
        // startSupersonic and the distance steps of the chat attack.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 100.0D)
                .m_22268_(Attributes.f_22281_, 12.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22277_, 512.0D)
                .m_22268_(Attributes.f_22278_, 1.0D);
    }

    public boolean isGrabbing() { return isGrabbing; }

    public boolean isCrawling() {
        // With a cap of 100 this is true below 30.
        return this.m_21223_() < this.m_21233_() * 0.3f;
    }

    // sets up the chat-triggered attack on the given player
    public void setChatSpawned(Player target) {
        this.chatSpawned = true;
        this.chatTarget = target;
        // Starts at 0.8; the tick raises it to 1.2 or 1.8 as the mob closes in.
        this.m_21051_(Attributes.f_22279_).m_22100_(0.8D);
        this.m_6710_(target);
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 2.0D, false));
        this.m_21561_(true);
    }

    // turns the red rain on or off
    public void setRedRain(boolean val) {
        this.redRain = val;
    }

    // freezes the player in place for 60 ticks
    public void freezePlayer(Player target) {
        // A call during a running freeze is ignored, so the 60-tick window is not restarted.
        if (freezingPlayer) return;
        if (!(target instanceof ServerPlayer sp)) return;
        freezingPlayer = true;
        freezeTimer = 0;
        frozenPlayer = target;
        frozenPos = target.m_20182_();
        sp.m_213846_(Component.m_237113_("§4§lYou can't move."));
        // Both effects last 60 ticks, matching the freezeTimer limit in the tick.
        sp.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 255, false, false));
        sp.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 60, 128, false, false));
    }

    private void announceJoin() {
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) return;
        serverLevel.m_7654_().m_6846_().m_11314_()
                .forEach(p -> p.m_213846_(Component.m_237113_("§eStalkerDweller joined the game")));
        // Set only after the broadcast; off the server it returns first and stays false.
        hasAnnounced = true;
    }

    private void sendFakeChat() {
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) return;
        // The index is uniform in [0, FAKE_CHAT.length).
        String msg = FAKE_CHAT[this.f_19796_.m_188503_(FAKE_CHAT.length)];
        serverLevel.m_7654_().m_6846_().m_11314_()
                .forEach(p -> p.m_213846_(Component.m_237113_("<StalkerDweller> " + msg)));
    }

    @Override
    public void m_142687_(Entity.RemovalReason reason) {
        // A leave line is sent only if a join line was sent earlier, so the two always pair.
        if (!this.m_9236_().f_46443_ && hasAnnounced) {
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_7654_().m_6846_().m_11314_()
                        .forEach(p -> p.m_213846_(Component.m_237113_("§eStalkerDweller left the game")));
            }
        }
        // The broadcast happens before super, while the level is still reachable through this
        // entity.
        super.m_142687_(reason);
    }

    // red rain particles above the chat target
    private void spawnRedRainParticles() {
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) return;
        if (chatTarget == null) return;
        double px = chatTarget.m_20185_();
        // Particles spawn 15 to 25 blocks above the target's feet and up to 15 blocks off on x and
        // z, because (r - 0.5) * 30 spans -15 to 15.
        double py = chatTarget.m_20186_() + 15;
        double pz = chatTarget.m_20189_();
        for (int i = 0; i < 30; i++) {
            serverLevel.m_8767_(RED_DUST,
                    px + (f_19796_.m_188500_() - 0.5) * 30,
                    py + f_19796_.m_188500_() * 10,
                    pz + (f_19796_.m_188500_() - 0.5) * 30,
                    1, 0, -1, 0, 0.5);

        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Everything below runs only on the server side.
        if (this.m_9236_().f_46443_) return;

        // Runs on the first server tick, then hasAnnounced blocks it.
        if (!hasAnnounced) announceJoin();

        Player target = this.m_9236_().m_45930_(this, 512.0);
        // With no player within 512 blocks the tick ends here, so the freeze, grab and chat timers
        // all pause.
        if (target == null) return;

        // check message triggers from scoreboard
        if (target instanceof ServerPlayer sp) {
            checkMessageTriggers(sp);
        }

        // fake chat: a 1 in 3 chance every 20 seconds
        chatTimer++;
        // The check fires at chatTimer 400, 800 and so on, and each hit then needs a 1 in 3 roll.
        if (chatTimer % 400 == 0 && f_19796_.m_188503_(3) == 0) sendFakeChat();

        // spawn red rain particles
        if (redRain) {
            redRainTimer++;
            // Every other tick, so an average of 15 dust particles per tick.
            if (redRainTimer % 2 == 0) spawnRedRainParticles();
        }

        // freeze player
        if (freezingPlayer && frozenPlayer != null) {
            freezeTimer++;
            // Position is reset and velocity zeroed on every tick, not just once.
            frozenPlayer.m_6021_(frozenPos.f_82479_, frozenPos.f_82480_, frozenPos.f_82481_);
            frozenPlayer.m_20256_(Vec3.f_82478_);
            // The freeze clears after the 60th tick, so a new one can start.
            if (freezeTimer >= 60) {
                freezingPlayer = false;
                frozenPlayer = null;
                frozenPos = null;
            }
        }

        // random freeze, about once every 30 seconds on average
        if (f_19796_.m_188503_(600) == 0 && !freezingPlayer) freezePlayer(target);

        // chat-triggered attack
        if (chatSpawned && chatTarget != null) {
            if (chatTarget instanceof ServerPlayer sp) {
                // distance message show how far it is
                int dist = (int) this.m_20270_(chatTarget);
                // The boolean true sends this line to the action bar rather than to chat.
                sp.m_5661_(Component.m_237113_("§4§lIt is " + dist + " blocks from you"), true);
                // Order matters: at distance 20 both lines run and 1.8 wins. The value is never
                // lowered when the distance grows again.
                if (dist < 100) this.m_21051_(Attributes.f_22279_).m_22100_(1.2D);
                if (dist < 30) this.m_21051_(Attributes.f_22279_).m_22100_(1.8D);
            }
            this.m_21573_().m_5624_(chatTarget, 2.0D);
            // When the path is done but the target is still over 50 away, the mob jumps along the
            // direction to it. The vector is normalized in 3D and only x and z are used, so a
            // height gap makes the step shorter than 30.
            if (this.m_21573_().m_26571_() && this.m_20270_(chatTarget) > 50f) {
                Vec3 dir = chatTarget.m_20182_().m_82546_(this.m_20182_()).m_82541_().m_82490_(30);
                this.m_6021_(this.m_20185_() + dir.f_82479_, this.m_20186_(), this.m_20189_() + dir.f_82481_);
            }
            if (this.m_20270_(chatTarget) < 2.5) {
                startGrab(chatTarget);
                // Cleared so the next tick skips this block. isGrabbing then bypasses stalking,
                // and the grab phase runs.
                chatSpawned = false;
            }
            // The return keeps stalking and look events from running during the hunt.
            return;
        }

        // stalking phase
        if (!triggered && !isGrabbing) {
            stalkTeleportTimer++;
            double dist = this.m_20270_(target);
            // Beyond 40 blocks the mob teleports 25 blocks behind the player's look direction, at
            // the player's Y.
            if (dist > 40) {
                Vec3 behind = target.m_20182_().m_82546_(target.m_20154_().m_82490_(25));
                this.m_6021_(behind.f_82479_, target.m_20186_(), behind.f_82481_);
            } else if (dist < 12) {
                Vec3 away = this.m_20182_().m_82546_(target.m_20182_()).m_82541_();
                this.m_21573_().m_26519_(
                        this.m_20185_() + away.f_82479_ * 10, this.m_20186_(), this.m_20189_() + away.f_82481_ * 10, 0.6D);
            } else {
                // Between 12 and 40 it walks slowly toward a point 20 blocks behind the player.
                Vec3 behind = target.m_20182_().m_82546_(target.m_20154_().m_82490_(20));
                this.m_21573_().m_26519_(behind.f_82479_, behind.f_82480_, behind.f_82481_, 0.4D);
            }
            // Every 100 ticks it teleports closer, to 15 blocks behind, but only if unseen.
            if (stalkTeleportTimer % 100 == 0 && !isPlayerLookingAtMe(target)) {
                Vec3 behind = target.m_20182_().m_82546_(target.m_20154_().m_82490_(15));
                this.m_6021_(behind.f_82479_, target.m_20186_(), behind.f_82481_);
                this.m_5496_(SoundEvents.f_11689_.m_203334_(), 0.3f, 0.5f);
            }
            if (f_19796_.m_188503_(600) == 0 && target instanceof ServerPlayer sp) {
                sendRandomMessage(sp);
            }
            // The look check runs after this tick's movement, so a teleport into view can trigger
            // at once.
            if (isPlayerLookingAtMe(target)) {
                triggered = true;
                eventType = getEventType(target);
                switch (eventType) {
                    case 1 -> doPoof();
                    case 2 -> startChase(target);
                    case 3 -> startSupersonic(target);
                }
            }
            return;
        }

        // event2--- chase
        if (eventType == 2 && !isGrabbing) {
            this.m_21573_().m_5624_(target, 1.5D);
            if (this.m_20270_(target) < 2.5) {
                // Within 2.5 blocks this deals 12 damage on every tick, in addition to the melee
                // goal from startChase.
                target.m_6469_(this.m_269291_().m_269333_(this), 12.0f);
            }
        }

        // event3-- supersonic
        if (eventType == 3 && !isGrabbing) {
            Vec3 dir = target.m_20182_().m_82546_(this.m_20182_()).m_82541_().m_82490_(2.0);
            // Horizontal velocity is forced to 2 per tick toward the target, and vertical velocity
            // is kept.
            this.m_20334_(dir.f_82479_, this.m_20184_().f_82480_, dir.f_82481_);
            if (this.m_20270_(target) < 2.0) startGrab(target);
        }

        // grab--- grab phase
        if (isGrabbing && grabbedPlayer != null) {
            grabTimer++;
            // The lift rises 0.05 per tick and hits the 2.8 cap at grabTimer 16 (2.0 + 16 * 0.05).
            double liftY = this.m_20186_() + 2.0 + (grabTimer * 0.05);
            grabbedPlayer.m_6021_(this.m_20185_(), Math.min(liftY, this.m_20186_() + 2.8), this.m_20189_());
            grabbedPlayer.m_20256_(Vec3.f_82478_);
            // On tick 40 the player takes 999 damage, the grab state and red rain reset, and
            // doPoof runs.
            if (grabTimer >= 40) {
                grabbedPlayer.m_6469_(this.m_269291_().m_269333_(this), 999f);
                grabbedPlayer.m_213846_(Component.m_237113_("§4The Dweller consumed you..."));
                isGrabbing = false;
                grabTimer = 0;
                grabbedPlayer = null;
                redRain = false;
                doPoof();
            }
        }
    }

    private boolean isPlayerLookingAtMe(Player player) {
        Vec3 lookVec = player.m_20154_();
        Vec3 toEntity = this.m_20182_().m_82546_(player.m_20182_()).m_82541_();
        // A dot product above 0.95 means the mob is within about 18 degrees of the player's view
        // line, and it must also be closer than 40.
        return lookVec.m_82526_(toEntity) > 0.95 && this.m_20270_(player) < 40f;
    }

    // event trigger
    private int getEventType(Player player) {
        if (player instanceof ServerPlayer sp) {
            Scoreboard sb = sp.m_284548_().m_6188_();
            Objective obj = sb.m_83477_("itemplus.nextlookevent");
            if (obj != null) {
                Score score = sb.m_83471_(sp.m_6302_(), obj);
                int forced = score.m_83400_();
                // A forced value of 1 to 3 is used once and reset to 0; other values fall through
                // to the random roll.
                if (forced >= 1 && forced <= 3) {
                    score.m_83402_(0);
                    return forced;
                }
            }
        }
        // A roll of 0–48 gives 1, 49–97 gives 2, and 98–99 gives 3; for example, 97 gives chase.
        int roll = f_19796_.m_188503_(100);
        if (roll < 49) return 1;       // poof 49%
        else if (roll < 98) return 2;  // chase 49%
        else return 3;                 // supersonic 2%
    }

    private void doPoof() {
        if (this.m_9236_() instanceof ServerLevel sl) {
            sl.m_8767_(ParticleTypes.f_123755_,
                    this.m_20185_(), this.m_20186_() + 1, this.m_20189_(),
                    20, 0.5, 1.0, 0.5, 0.1);
        }
        this.m_5496_(SoundEvents.f_11852_, 1.0f, 0.5f);
        this.m_146870_();
    }

    private void startChase(Player target) {
        // Sets a fixed speed and a target, then adds melee at priority 1 with speed modifier 1.5.
        this.m_21051_(Attributes.f_22279_).m_22100_(0.45D);
        this.m_6710_(target);
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.5D, false));
    }

    private void startSupersonic(Player target) {
        // No goal is added; the supersonic block in the tick moves the mob directly by velocity.
        this.m_21051_(Attributes.f_22279_).m_22100_(1.5D);
        this.m_6710_(target);
    }

    private void startGrab(Player target) {
        // Resetting grabTimer here makes every grab start from the bottom of the lift.
        isGrabbing = true;
        grabTimer = 0;
        grabbedPlayer = target;
    }

    // message methods
    public static void sendRandomMessage(ServerPlayer player) {
        // Uses the player's own random source, so no mob instance is needed.
        sendMessage(player, player.m_217043_().m_188503_(CREEPY_MESSAGES.length));
    }

    public static void sendMessage(ServerPlayer player, int messageId) {
        // Out-of-range ids do nothing; for example, a score of 17 maps to id 16 and is dropped.
        if (messageId < 0 || messageId >= CREEPY_MESSAGES.length) return;
        player.m_213846_(Component.m_237113_(CREEPY_MESSAGES[messageId]));
        if (messageId == 0) {
            // Message id 0 also applies effect f_19610_ for 100 ticks at amplifier 0.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 0));
        }
    }

    public static void sendAllMessages(ServerPlayer player) {
        // All 16 messages go out in order, including id 0 with its effect.
        for (int i = 0; i < CREEPY_MESSAGES.length; i++) sendMessage(player, i);
    }

    //scoreboard, triggers
    private void checkMessageTriggers(ServerPlayer player) {
        // Each objective is optional. A score above 0 fires its action once and is reset to 0, so
        // it won't repeat every tick.
        Scoreboard sb = player.m_284548_().m_6188_();

        Objective r = sb.m_83477_("itemplus.sendrandommessage");
        if (r != null) {
            Score s = sb.m_83471_(player.m_6302_(), r);
            if (s.m_83400_() > 0) {
                sendRandomMessage(player);
                s.m_83402_(0);
            }
        }

        Objective m = sb.m_83477_("itemplus.sendmessage");
        if (m != null) {
            Score s = sb.m_83471_(player.m_6302_(), m);
            if (s.m_83400_() > 0) {
                // A score of n shows message n - 1, so 1 selects the first entry.
                sendMessage(player, s.m_83400_() - 1);
                s.m_83402_(0);
            }
        }

        Objective a = sb.m_83477_("itemplus.sendallmessages");
        if (a != null) {
            Score s = sb.m_83471_(player.m_6302_(), a);
            if (s.m_83400_() > 0) {
                sendAllMessages(player);
                s.m_83402_(0);
            }
        }
    }

    @Override
    public boolean m_5545_(LevelAccessor level, MobSpawnType spawnType) {
        // Always false at 13000 or below in each day. After that, the under-Y-50 case skips super; all
        // others need a 25% roll plus super.
        if (level.m_6106_().m_6792_() % 24000L <= 13000L) return false;
        // A mob below Y 50 whose block position fails the m_45527_ check spawns with no roll and
        // no super check.
        boolean inCave = this.m_20186_() < 50 && !level.m_45527_(this.m_20183_());
        if (inCave) return true;
        // Example: at a day time of 37001, 37001 % 24000 = 13001, so this line is reached.
        return f_19796_.m_188501_() < 0.25f && super.m_5545_(level, spawnType);
    }
}
