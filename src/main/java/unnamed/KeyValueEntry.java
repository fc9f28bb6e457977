package unnamed;

/**
 * Read-only key and value pair; no setter is declared.
 */
public interface KeyValueEntry extends KeyedEntryBase {
    /**
     * Returns a {@link KeyHandle} associated with this value.
     */
    KeyHandle getKey();

    /**
     * Returns the value stored for {@link #getKey()}.
     */
    Object getValue();
}
