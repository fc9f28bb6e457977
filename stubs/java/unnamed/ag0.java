// Stand-in for kotlin.jvm.functions.Function0 under an obfuscated name (a lazy initializer); same concept as ZeroArgFunction.
package unnamed;

public interface ag0 extends ZeroArgFunction {
}
