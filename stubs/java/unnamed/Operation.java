// Stand-in for kotlin Function2 as a fold; as TwoArgFunction.
package unnamed;

public interface Operation extends TwoArgFunction {
}
