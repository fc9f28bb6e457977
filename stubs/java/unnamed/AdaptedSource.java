// Stand-in for an R8-merged wrapper class.
package unnamed;

public final class AdaptedSource {
    public final DescriptorAdapter adapter;
    public final int kind;

    public AdaptedSource(DescriptorAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }
}
