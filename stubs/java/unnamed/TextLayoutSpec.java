// Stand-in for Compose's StaticLayoutParams.
package unnamed;

public interface TextLayoutSpec {
}
