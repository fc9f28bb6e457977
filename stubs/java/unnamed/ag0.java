// Stand-in for kotlin Function0 (a lazy initializer); as ZeroArgFunction.
package unnamed;

public interface ag0 extends ZeroArgFunction {
}
