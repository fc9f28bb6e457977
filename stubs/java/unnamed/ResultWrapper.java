// Stand-in for an inline value-class result box.
package unnamed;

import java.util.Objects;

/**
 * No generated toString, unlike a value-class box.
 */
public final class ResultWrapper {
    public final Object value;

    public ResultWrapper(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResultWrapper && Objects.equals(value, ((ResultWrapper) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
