package org.bukkit.persistence;

// Stand-in for Bukkit's PersistentDataType.
public record PersistentDataType<C>(Class<C> type) {

    public static final PersistentDataType<Byte> BYTE = new PersistentDataType<>(Byte.class);
    public static final PersistentDataType<Integer> INTEGER = new PersistentDataType<>(Integer.class);
    public static final PersistentDataType<String> STRING = new PersistentDataType<>(String.class);
}
