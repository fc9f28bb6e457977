// Stand-in for kotlin Function2; as TwoArgFunction.
package unnamed;

public interface fg0 extends TwoArgFunction {
}
