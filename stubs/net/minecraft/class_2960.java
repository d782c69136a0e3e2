// Stand-in for the game's resource id, namespace:path.
package net.minecraft;

public record class_2960(String method_12836, String method_12832) {
    public static class_2960 method_12829(String id) {
        int colon = id.indexOf(':');
        // An id starting with a colon gets an empty namespace in this stub, unlike the game, which
        // uses minecraft.
        String namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
        String path = id.substring(colon + 1);
        return namespace.matches("[a-z0-9_.-]*") && path.matches("[a-z0-9_./-]*") ? new class_2960(namespace, path) : null;
    }

    @Override
    public String toString() {
        return method_12836 + ":" + method_12832;
    }
}
