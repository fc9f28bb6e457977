// Stand-in for kotlin.Lazy.
package unnamed;

import kotlin.Lazy;

public interface wq0 extends Lazy<Object> {
}
