// Stand-in for androidx.core's BuilderImpl30.
package unnamed;

public final class InsetsBuilderApi30 extends InsetsBuilderApi29 {
}
