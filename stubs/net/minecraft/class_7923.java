// Stand-in for the game's block, effect and sound registries, holding air and the config defaults' entries.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_7923 {
    public static final Registry<class_2248> field_41175 = new Registry<>();
    public static final Registry<class_1291> field_41174 = new Registry<>();
    public static final Registry<class_3414> field_41172 = new Registry<>();

    static {
        field_41175.register("air", class_2680.AIR.method_26204());
        field_41174.register("slow_falling", new class_1291());
        field_41174.register("darkness", new class_1291());
        field_41172.register("entity.bat.loop", new class_3414("minecraft:entity.bat.loop"));
        field_41172.register("block.amethyst_block.chime", new class_3414("minecraft:block.amethyst_block.chime"));
    }

    public static class Registry<T> {
        private final Map<class_2960, T> entries = new HashMap<>();

        public T register(String id, T value) {
            entries.put(class_2960.method_12829(id), value);
            return value;
        }

        /**
         * An unregistered value gives null here, unlike the game's block registry, which is
         * defaulted and gives the air id.
         */
        public class_2960 method_10221(T value) {
            return entries.entrySet().stream().filter(entry -> entry.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
        }

        public Optional<class_6880.class_6883<T>> method_55841(class_2960 id) {
            return Optional.ofNullable(entries.get(id)).map(value -> new class_6880.class_6883<>(id, value));
        }
    }
}
