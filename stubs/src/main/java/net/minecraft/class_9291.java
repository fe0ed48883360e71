// Stand-in for Minecraft's LodestoneTrackerComponent (intermediary class_9291); not the real record.
package net.minecraft;

import java.util.Optional;

public record class_9291(Optional<class_4208> target, boolean tracked) {
}
