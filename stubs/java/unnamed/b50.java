// Stand-in for a boxed Comparable value class.
package unnamed;

public interface b50 extends Comparable<b50> {
}
