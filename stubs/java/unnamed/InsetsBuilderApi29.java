// Stand-in for androidx.core's BuilderImpl29.
package unnamed;

public class InsetsBuilderApi29 extends InsetsBuilderBase {
}
