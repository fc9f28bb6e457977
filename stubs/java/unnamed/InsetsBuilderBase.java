// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl.
package unnamed;

public class InsetsBuilderBase {
    public WindowInsetsState build() {
        return new WindowInsetsState();
    }
}
