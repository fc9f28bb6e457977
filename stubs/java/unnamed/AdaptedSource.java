// Stand-in for a wrapper class that serves several uses.
package unnamed;

public final class AdaptedSource {
    public final DescriptorAdapter adapter;
    public final int kind;

    public AdaptedSource(DescriptorAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }
}
