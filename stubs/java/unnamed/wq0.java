// Stand-in for kotlin.Lazy under its obfuscated name.
package unnamed;

import kotlin.Lazy;

public interface wq0 extends Lazy<Object> {
}
