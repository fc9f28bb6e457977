// Stand-in for kotlin.collections.AbstractMutableList under its obfuscated name (the collection that prints itself).
package unnamed;

import kotlin.collections.AbstractMutableList;

public abstract class i0 extends AbstractMutableList<Object> {
}
