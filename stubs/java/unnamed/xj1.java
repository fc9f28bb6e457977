// Stand-in for RecyclerView.State: a() is the item count.
package unnamed;

public interface xj1 {
    int a();
}
