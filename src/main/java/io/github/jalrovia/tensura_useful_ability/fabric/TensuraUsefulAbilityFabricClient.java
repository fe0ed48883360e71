/*
 * Client entry point that opens the Explorer's Compass picker when the server sends the structure
 * list, and draws the compass overlay on the HUD every frame.
 */
package io.github.jalrovia.tensura_useful_ability.fabric;

import io.github.jalrovia.tensura_useful_ability.client.gui.CompassHudOverlay;
import io.github.jalrovia.tensura_useful_ability.client.gui.ExplorerCompassScreen;
import io.github.jalrovia.tensura_useful_ability.network.OpenCompassScreenPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class TensuraUsefulAbilityFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Networking registration
        ClientPlayNetworking.registerGlobalReceiver(OpenCompassScreenPayload.TYPE, (payload, context) -> {
            // Opening a screen must happen on the client thread, so the handler hands it over with
            // execute.
            context.client().execute(() -> {
                ExplorerCompassScreen.open(payload.structures());
            });
        });

        // Register HUD overlays
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            CompassHudOverlay.onRenderGui(drawContext);
        });
    }
}
