// Stand-in for Minecraft's ResourceLocation under its Mojang name: a class_2960; not the real class.
package net.minecraft.resources;

import net.minecraft.class_2960;

public class ResourceLocation extends class_2960 {
    private ResourceLocation(String namespace, String path) {
        super(namespace, path);
    }

    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }
}
