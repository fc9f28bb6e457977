// Stand-in for Compose's AnnotatedString (its text): a CharSequence whose slices are AnnotatedStrings too.
package unnamed;

public final class pb implements CharSequence {
    public final String d;

    public pb(String d) {
        this.d = d;
    }

    @Override
    public int length() {
        return d.length();
    }

    @Override
    public char charAt(int index) {
        return d.charAt(index);
    }

    @Override
    public pb subSequence(int start, int end) {
        if (start > end) {
            throw new IllegalArgumentException("start (" + start + ") should be less or equal to end (" + end + ")");
        }
        return new pb(d.substring(start, end));
    }

    @Override
    public String toString() {
        return d;
    }
}
