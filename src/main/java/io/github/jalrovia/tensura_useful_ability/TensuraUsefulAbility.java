/*
 * Holds the mod id and a shared init step that registers the skills through ModSkills.
 */
package io.github.jalrovia.tensura_useful_ability;

import io.github.jalrovia.tensura_useful_ability.skill.ModSkills;

public final class TensuraUsefulAbility {
    public static final String MOD_ID = "tensura_useful_ability";

    public static void init() {
        ModSkills.init();
    }
}
