// Stand-in for kotlin.jvm.functions.Function2 under an obfuscated name; the same concept as TwoArgFunction.
package unnamed;

public interface fg0 extends TwoArgFunction {
}
