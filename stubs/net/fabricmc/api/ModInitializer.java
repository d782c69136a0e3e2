// Stand-in for the Fabric loader's entrypoint type: the loader calls onInitialize() once at start.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
