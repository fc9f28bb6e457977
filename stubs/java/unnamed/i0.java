// Stand-in for kotlin.collections.AbstractMutableList.
package unnamed;

import kotlin.collections.AbstractMutableList;

public abstract class i0 extends AbstractMutableList<Object> {
}
