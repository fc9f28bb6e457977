// Stand-in for kotlin Function4 as a cursor factory.
package unnamed;

import kotlin.jvm.functions.Function4;

public interface CursorCallback extends Function4<Object, Object, Object, Object, Object> {
}
