/*
 * Runs the Stalker Dweller in a live server and checks it tick by tick: the three look events, the
 * chase hit, the grab that consumes the player, the freeze, stalking and hunting moves, the
 * day-time spawn rule, the chat trigger, the itemplus commands and their operator checks, the
 * scoreboard triggers, and the renderer and model poses. Dwellers come from dwellerAt, time moves
 * only through tick, and results are read back from health, messages, positions, weather, scores
 * and effect durations.
 */
package net.calvenex.itemplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.calvenex.itemplus.client.StalkerDwellerModel;
import net.calvenex.itemplus.entity.ModEntities;
import net.calvenex.itemplus.entity.custom.StalkerDweller;
import net.minecraft.ChatFormatting;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.client.event.EntityRenderersEvent;

class StalkerDwellerTest extends InGameTest {
    /** A Dweller 10 blocks in front of the player, with the next look event forced. */
    StalkerDweller lookedAtWithEvent(int event) {
        // The score is set before the Dweller exists, so the forced event is already in place on
        // the first tick that sees it.
        score("itemplus.nextlookevent").m_83402_(event);
        return dwellerAt(0.5, 64, 10.5);
    }

    boolean told(String text) {
        return player.messages.stream().anyMatch(m -> m.getString().equals(text));
    }

    @Test
    void poofJoinsThenLeavesWhenLookedAtOnce() {
        StalkerDweller dweller = lookedAtWithEvent(1);
        tick(1);
        assertTrue(told("§eStalkerDweller joined the game"));
        assertTrue(told("§eStalkerDweller left the game"));
        assertTrue(dweller.isRemoved());
        assertEquals(0, score("itemplus.nextlookevent").m_83400_());
    }

    @Test
    void chaseHurtsWithinReach() {
        StalkerDweller dweller = lookedAtWithEvent(2);
        tick(1);
        // Moved two blocks in front of the player after the first tick, so the next tick is within
        // reach and one hit must leave health at 8.0.
        dweller.m_6021_(0.5, 64, 2.5);
        tick(1);
        assertEquals(8.0F, player.m_21223_());
    }

    @Test
    void supersonicEndsInAGrabThatConsumesThePlayerAt40Ticks() {
        StalkerDweller dweller = lookedAtWithEvent(3);
        // Waits up to 20 ticks and stops on the tick the grab begins; counting that tick as 1,
        // tick 2 lifts the player, ticks 3 to 39 pass without the message, and tick 40 consumes.
        for (int i = 0; i < 20 && !dweller.isGrabbing(); i++) tick(1);
        tick(1);
        // One tick into the grab the player's m_20186_ must be at least 2.0 above the Dweller's.
        assertTrue(player.m_20186_() >= dweller.m_20186_() + 2.0);
        tick(37);
        assertFalse(told("§4The Dweller consumed you..."));
        tick(1);
        assertTrue(told("§4The Dweller consumed you..."));
        assertTrue(dweller.isRemoved());
    }

    @Test
    void freezeSnapsThePlayerBackFor60Ticks() {
        dwellerAt(0.5, 64, -20.5).freezePlayer(player);
        player.m_6021_(5, 64, 5);
        tick(1);
        // The move to (5, 64, 5) is undone after one tick, m_20185_ back at 0.5; after 1 + 59 = 60
        // ticks the same move holds, so the freeze lasts 60 ticks.
        assertEquals(0.5, player.m_20185_());
        tick(59);
        player.m_6021_(5, 64, 5);
        tick(1);
        assertEquals(5.0, player.m_20185_());
    }

    @Test
    void stalkingTeleports25BehindFromPast40() {
        StalkerDweller dweller = dwellerAt(0.5, 64, -44.5);
        tick(1);
        // Started 45 blocks behind (-44.5 against the player's 0.5), which is past 40, so one tick
        // must put it at -24.5, 25 blocks behind.
        assertEquals(-24.5, dweller.m_20189_());
    }

    @Test
    void huntShowsTheDistanceJumpsWithoutAPathAndGrabs() {
        StalkerDweller dweller = dwellerAt(0.5, 64, -59.5);
        dweller.setChatSpawned(player);
        // The attribute ModLoadingTest reads as 512.0 is lowered to 40 here, below the 60-block
        // gap the action bar reports.
        dweller.m_21051_(Attributes.f_22277_).m_22100_(40);
        tick(1);
        assertEquals("It is 60 blocks from you", player.actionBar);
        // One tick jumps it from -59.5 to -29.5, halving the 60-block distance to 30.
        assertEquals(-29.5, dweller.m_20189_(), 1e-6);
        for (int i = 0; i < 40 && !dweller.isGrabbing(); i++) tick(1);
        assertTrue(dweller.isGrabbing());
        // Counting the tick the grab began, 41 ticks pass, past the 40 the supersonic test needs
        // for the consume message.
        tick(40);
        assertTrue(told("§4The Dweller consumed you..."));
    }

    @Test
    void spawnsOnlyAfterDayTime13000AndAlwaysInCaves() {
        StalkerDweller dweller = dwellerAt(0.5, 40, 0.5);
        // The bound is strict: day time 13000 refuses a natural spawn and 13001 allows it, for a
        // Dweller at 40, below the player's 64.
        level.m_6106_().dayTime = 13000;
        assertFalse(dweller.m_5545_(level, MobSpawnType.NATURAL));
        level.m_6106_().dayTime = 13001;
        assertTrue(dweller.m_5545_(level, MobSpawnType.NATURAL));
    }

    String run(String command) throws CommandSyntaxException {
        // Commands run as the player under the itemplus root; only the last message's text comes
        // back, so a command that sends several answers with its final one, and syntax errors
        // propagate.
        server.runCommand(player, "itemplus " + command);
        return lastMessage().getString();
    }

    List<StalkerDweller> dwellers() {
        // The tests take this as every Dweller in the level in spawn order, as the freeze test
        // reads get(1) for the second.
        return level.m_45976_(StalkerDweller.class, null);
    }

    /** The one Dweller hunts the player from the ground at that z, in rain. */
    void assertHuntingFrom(double z) {
        assertEquals(1, dwellers().size());
        assertSame(player, dwellers().get(0).getTarget());
        assertTrue(dwellers().get(0).m_5912_());
        assertEquals(List.of(64.0, z), List.of(dwellers().get(0).m_20186_(), dwellers().get(0).m_20189_()));
        assertTrue(level.m_6106_().raining);
        assertEquals(6000, level.m_6106_().rainTime);
    }

    @Test
    void doYouSeeMeSendsAHuntingDwellerWithRedRainFromBehind() {
        ServerPlayer other = server.join("Other");
        server.chat(player, "Do You See Me?");
        for (ServerPlayer p : List.of(player, other)) assertTrue(p.messages.stream().anyMatch(m -> m.getString().equals("<StalkerDweller> §cyes")));
        assertEquals(100, player.getEffect(MobEffects.f_19610_).getDuration());
        assertHuntingFrom(-78.5);
        assertEquals("It is 80 blocks from you", player.actionBar);
        tick(2);
        assertEquals(30, level.particles.get("minecraft:dust"));
    }

    @Test
    void otherChatDoesNothing() {
        server.chat(player, "hello there");
        assertTrue(dwellers().isEmpty());
        assertFalse(level.m_6106_().raining);
    }

    @Test
    void messageCommandsSendTheCreepyMessages() throws CommandSyntaxException {
        run("sendrandommessage");
        assertEquals(1, player.messages.size());
        assertEquals("§4I SEE YOU", run("sendmessage 1"));
        assertEquals(100, player.getEffect(MobEffects.f_19610_).getDuration());
        assertEquals("§8You are not alone.", run("sendallmessages"));
        // The three commands leave 18 messages in all, and sendmessage stops below 17, which the
        // integer argument rejects while parsing.
        assertEquals(18, player.messages.size());
        assertThrows(CommandSyntaxException.class, () -> run("sendmessage 17"));
    }

    @Test
    void nextLookEventSetsTheScore() throws CommandSyntaxException {
        assertEquals("Next look event set to: 3", run("nextlookevent 3"));
        assertEquals(3, score("itemplus.nextlookevent").m_83400_());
        // 4 is outside the argument's range, so the dispatcher throws while parsing, before the
        // command runs.
        assertThrows(CommandSyntaxException.class, () -> run("nextlookevent 4"));
    }

    @Test
    void freezeAndSpawnPutDwellersBehindThePlayer() throws CommandSyntaxException {
        assertEquals("Dweller spawned and froze you!", run("freeze"));
        // -14.5 puts this Dweller 15 blocks behind the player's 0.5, and the 60-tick effect
        // matches the 60-tick freeze tested above.
        assertEquals(-14.5, dwellers().get(0).m_20189_());
        assertEquals(60, player.getEffect(MobEffects.f_19597_).getDuration());
        assertEquals("Frozen!", run("freeze"));
        assertEquals("Stalker Dweller spawned!", run("spawn"));
        // The spawn command places its Dweller 20 blocks behind, at -19.5, after the first one.
        assertEquals(-19.5, dwellers().get(1).m_20189_());
    }

    @Test
    void rushSendsAHuntingDwellerAndRain() throws CommandSyntaxException {
        assertEquals("§4It's coming...", run("rush"));
        assertHuntingFrom(-79.0);
    }

    @Test
    void onlyOperatorsSpawnOrRemoveDwellers() throws CommandSyntaxException {
        ServerPlayer other = server.join("Other");
        for (String command : List.of("freeze", "spawn", "rush", "killall")) {
            // The dispatcher skips a literal whose requirement fails, so for this second player
            // each of the four is expected to throw.
            assertThrows(CommandSyntaxException.class, () -> server.runCommand(other, "itemplus " + command));
        }
        assertEquals(1, server.runCommand(other, "itemplus sendrandommessage"));
    }

    @Test
    void redRainNeedsADwellerAndKillAllCounts() throws CommandSyntaxException {
        assertEquals("No Dweller nearby!", run("redrain"));
        assertSame(ChatFormatting.RED, lastMessage().getStyle());
        run("spawn");
        run("spawn");
        assertEquals("Red rain activated!", run("redrain"));
        assertEquals("Killed 2 Dwellers!", run("killall"));
        assertTrue(dwellers().isEmpty());
    }

    @Test
    void triggerScoresActOnTheNextTickAndAreReset() {
        dwellerAt(0.5, 64, -20.5);
        tick(1);
        player.messages.clear();
        for (String trigger : List.of("sendmessage", "sendrandommessage", "sendallmessages")) {
            score("itemplus." + trigger).m_83402_(trigger.equals("sendmessage") ? 2 : 1);
        }
        tick(1);
        // The same 18 messages the three commands produce arrive on this one tick.
        assertEquals(18, player.messages.size());
        assertEquals("§8...behind you...", player.messages.get(1).getString());
        tick(1);
        // Nothing more on the next tick: each score was reset after acting once.
        assertEquals(18, player.messages.size());
    }

    @Test
    @SuppressWarnings("unchecked")
    void registeredRendererBakesItsModelAndNamesItsTexture() {
        StalkerDweller dweller = dwellerAt(0.5, 64, -20.5);
        EntityRenderer<StalkerDweller> renderer = (EntityRenderer<StalkerDweller>) EntityRenderersEvent.RENDERERS
                .get(ModEntities.STALKER_DWELLER.get()).create(new EntityRendererProvider.Context());
        assertEquals("itemplus:textures/entity/stalker_dweller.png", renderer.m_5478_(dweller).toString());
        assertNotNull(getClass().getResource("/assets/itemplus/textures/entity/stalker_dweller.png"));
        VertexConsumer buffer = new VertexConsumer();
        renderer.render(dweller, new PoseStack(), buffer);
        // The VertexConsumer keeps one entry per part drawn, so the model draws 8 parts.
        assertEquals(8, buffer.drawn.size());
    }

    @Test
    void poseIsCrawlingOverGrabbingOverAttackingOverIdle() {
        ModelPart root = StalkerDwellerModel.createBodyLayer().bakeRoot();
        StalkerDwellerModel model = new StalkerDwellerModel(root);
        StalkerDweller dweller = dwellerAt(0.5, 64, 1.5);
        model.m_6973_(dweller, 0, 0, 0, 0, 0);
        assertEquals(0.0F, root.m_171324_("head").m_171324_("jaw").f_104203_);
        // States pile up and are never undone, so each later check shows the newer pose wins:
        // m_21561_(true) moves the jaw's f_104203_ from 0.0 to 0.6, a hunting tick one block from
        // the player brings the arms to -1.8, and health 29 tips the body to 1.2.
        dweller.m_21561_(true);
        model.m_6973_(dweller, 0, 0, 0, 0, 0);
        assertEquals(0.6F, root.m_171324_("head").m_171324_("jaw").f_104203_);
        dweller.setChatSpawned(player);
        tick(1);
        model.m_6973_(dweller, 0, 0, 0, 0, 0);
        assertEquals(-1.8F, root.m_171324_("left_arm").f_104203_);
        assertEquals(-1.8F, root.m_171324_("right_arm").f_104203_);
        dweller.setHealth(29);
        model.m_6973_(dweller, 0, 0, 0, 0, 0);
        assertEquals(1.2F, root.m_171324_("body").f_104203_);
    }
}
