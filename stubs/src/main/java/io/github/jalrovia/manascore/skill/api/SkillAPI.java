// Stand-in for ManasCore's SkillAPI; not the real class.
package io.github.jalrovia.manascore.skill.api;

import io.github.jalrovia.manascore.skill.impl.SkillStorage;
import io.github.jalrovia.manascore.storage.api.StorageHolder;

import net.minecraft.class_1297;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;

public final class SkillAPI {
    private static final class_5321<class_2378<ManasSkill>> KEY = class_5321.ofRegistry(class_2960.method_60655("manascore", "skills"));

    public static class_5321<class_2378<ManasSkill>> getSkillRegistryKey() {
        return KEY;
    }

    public static class_2378<ManasSkill> getSkillRegistry() {
        return class_2378.root(KEY);
    }

    public static SkillStorage getSkillsFrom(class_1297 entity) {
        return ((StorageHolder) entity).manasCore$getStorage(SkillStorage.class);
    }
}
