/*
 * Discards everything written by skipping byteCount bytes in the source buffer; flush and close do
 * nothing, and there is no timeout.
 */
package unnamed;

public final class NoOpSink implements DataSink {
    @Override
    public final SinkTimeout timeout() {
        return SinkTimeout.NONE;
    }

    @Override
    public final void write(DataBuffer source, long byteCount) {
        source.skip(byteCount);
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void close() {
    }
}
