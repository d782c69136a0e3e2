/*
 * Fabric entry point: on startup it loads or creates the JSON config, then hooks the per-tick void
 * handler onto the server.
 */
package org.tordaZo.ane;

import net.fabricmc.api.ModInitializer;

import org.tordaZo.ane.events.AetherVoidHandler;

public class Aethernoescape implements ModInitializer {

    public static final String MODID = "aethernoescape";

    @Override
    public void onInitialize() {
        Config.register();
        AetherVoidHandler.register();
    }
}
