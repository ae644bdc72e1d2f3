// Stand-in for Fabric Loader's client entrypoint type: the loader creates the class and calls it once.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
