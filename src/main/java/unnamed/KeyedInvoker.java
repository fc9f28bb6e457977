/*
 * A one-argument function whose action is chosen by kind. Kind 0 sets text as the receiver's
 * semantics description and calls setRole with 5, and kind 1 returns UtilityFunctions.evaluate
 * applied to the string argument and text. Any other kind sets only the description, and both
 * description cases return the unit value.
 */
package unnamed;

public final class KeyedInvoker extends ArityLambda implements
        UnaryFunction {
    public final int kind;
    public final String text;

    public KeyedInvoker(String text, int kind) {
        super(1);
        this.kind = kind;
        this.text = text;
    }

    @Override // unnamed.UnaryFunction
    public final Object invoke(Object obj) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        switch (kind) {
            case 0:
                SemanticsScope receiver = (SemanticsScope) obj;
                receiver.set(SemanticsKeys.description, CollectionFunctions.listOfSingle(text));
                SemanticsActions.setRole(receiver, 5);
                return unit;
            case 1:
                return UtilityFunctions.evaluate((String) obj, text);
            default:
                SemanticsScope receiver2 = (SemanticsScope) obj;
                receiver2.set(SemanticsKeys.description, CollectionFunctions.listOfSingle(text));
                return unit;
        }
    }
}
