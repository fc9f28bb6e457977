// Stand-in for RecyclerView.State.
package unnamed;

public interface xj1 {
    int a();
}
