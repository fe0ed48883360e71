package io.github.jalrovia.tensura_useful_ability.client;

import io.github.jalrovia.tensura_useful_ability.client.gui.ExplorerCompassScreen;
import io.github.jalrovia.tensura_useful_ability.network.OpenCompassScreenPayload;

import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Client-side handler for the {@link OpenCompassScreenPayload}.
 */
public class ClientPayloadHandler {
    /**
     * Handles the {@link OpenCompassScreenPayload} packet.
     * Opens the Explorer's Compass screen on the client.
     *
     * @param payload The payload containing the list of structure IDs
     * @param context The payload context
     */
    public static void handleOpenCompassScreen(final OpenCompassScreenPayload payload, final IPayloadContext context) {
        // Payload handlers may run off the client main thread, so opening the screen is queued
        // onto the main thread, where screens must be changed.
        context.enqueueWork(() -> ExplorerCompassScreen.open(payload.structures()));
    }
}
