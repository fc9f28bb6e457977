// Stand-in for an unidentified descriptor adapter.
package unnamed;

public final class DescriptorAdapter {
    public final SourceDescriptor descriptor;

    public DescriptorAdapter(SourceDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
