// Stand-in for androidx.compose.runtime.MutableState: a value holder whose reads and writes the runtime observes.
package unnamed;

public interface MutableValue {
    Object getValue();

    void setValue(Object value);
}
