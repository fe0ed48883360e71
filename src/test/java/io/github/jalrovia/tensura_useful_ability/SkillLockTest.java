/*
 * Checks that Skill Lock vetoes server-side skill removal: setUp learns Magnet and Skill Lock, and
 * slot puts the lock in the active preset or clears the preset. Unmastered, slotting is what
 * protects; once mastered, a slotted lock must also be toggled on. Each veto returns false from
 * removeSkill and posts a chat message.
 */
package io.github.jalrovia.tensura_useful_ability;

import static org.junit.jupiter.api.Assertions.*;

import io.github.jalrovia.manascore.skill.api.ManasSkillInstance;
import io.github.jalrovia.manascore.skill.api.SkillAPI;
import io.github.jalrovia.manascore.skill.impl.SkillStorage;
import io.github.jalrovia.tensura.storage.ability.AbilityStorage;
import io.github.jalrovia.tensura_useful_ability.skill.ModSkills;
import java.util.List;
import launcher.FabricLaunch;
import launcher.Host;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SkillLockTest {
    Host host;
    SkillStorage skills;
    ManasSkillInstance lock;

    @BeforeAll
    static void boot() throws Exception {
        FabricLaunch.init();
    }

    @BeforeEach
    void setUp() throws Exception {
        host = FabricLaunch.host();
        skills = SkillAPI.getSkillsFrom(host.player);
        host.learn(ModSkills.MAGNET.getId(), false);
        lock = host.learn(ModSkills.SKILL_LOCK.getId(), false);
    }

    void slot(boolean slotted) {
        var preset = host.player.manasCore$getStorage(AbilityStorage.getKey()).activePreset;
        // An empty preset stands for not slotted.
        if (slotted) preset.add(ModSkills.SKILL_LOCK.get()); else preset.clear();
    }

    @Test
    void slottedLockVetoesRemovalOnTheServer() {
        slot(true);
        assertFalse(skills.removeSkill(ModSkills.MAGNET.getId()));
        // The lock also blocks its own removal.
        assertFalse(skills.removeSkill(ModSkills.SKILL_LOCK.getId()));
        assertTrue(skills.getSkill(ModSkills.MAGNET.getId()).isPresent());
        assertEquals(List.of("Skill Lock prevented removal!", "Skill Lock prevented removal!"), host.player.chat);
        // Two vetoes give 2 mastery.
        assertEquals(2.0, lock.getMastery());
    }

    @Test
    void vetoBranches() throws Exception {
        slot(false);
        assertTrue(skills.removeSkill(ModSkills.MAGNET.getId()), "unmastered and not slotted");

        lock.addMasteryPoint(host.player, 100);
        slot(true);
        // Magnet is learned again because the previous case removed it.
        host.learn(ModSkills.MAGNET.getId(), false);
        assertTrue(skills.removeSkill(ModSkills.MAGNET.getId()), "mastered, toggled off: the slot no longer counts");

        skills.toggleKey(ModSkills.SKILL_LOCK.getId());
        host.learn(ModSkills.MAGNET.getId(), false);
        assertFalse(skills.removeSkill(ModSkills.MAGNET.getId()), "mastered and toggled on");
        // Mastery stays at 100 after this veto.
        assertEquals(100.0, lock.getMastery());

        // Removal through the client player's storage is not vetoed.
        assertTrue(SkillAPI.getSkillsFrom(host.client.field_1724).removeSkill(ModSkills.MAGNET.getId()), "client-side removal");

        // A fresh host whose player never learned Skill Lock.
        Host other = FabricLaunch.host();
        other.learn(ModSkills.MAGNET.getId(), false);
        assertTrue(SkillAPI.getSkillsFrom(other.player).removeSkill(ModSkills.MAGNET.getId()), "player without Skill Lock");
    }
}
