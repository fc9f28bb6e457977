// Stand-in for a boxed Comparable value class that coerceIn clamps.
package unnamed;

public interface b50 extends Comparable<b50> {
}
