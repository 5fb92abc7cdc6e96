/*
 * Keeps named character tables in a static map behind a synchronized register, and offers a linear
 * membership test over arrays that skips null elements.
 */
package com.syvivel.utils;

public final class ResourceUtil {
    private static final Object[] EMPTY_OBJECTS = new Object[0];
    private static final Object[] objectBuffer = new Object[73];

    private static final java.util.Map<String, char[][]> TABLES = new java.util.HashMap<>();

    /** Keeps a character table under its name. */
    public static synchronized void register(char[][] table, String name) {
        TABLES.put(name, table);
    }

    /**
     * Compares with element.equals(item), so a null item never matches and an empty array returns
     * false.
     */
    public static <T> boolean containsItem(T[] array, T item) {
        for (T element : array) {
            if (element != null && element.equals(item)) {
                return true;
            }
        }
        return false;
    }
}
