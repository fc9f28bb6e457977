package unnamed;

public final class KeyedInvoker extends ArityLambda implements
        UnaryFunction {
    public final int kind;
    public final String $version;

    /**
     * The stored text is used by every kind.
     */
    public KeyedInvoker(String version, int kind) {
        super(1);
        this.kind = kind;
        this.$version = version;
    }

    @Override // unnamed.UnaryFunction
    public final Object invoke(Object obj) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        String text = this.$version;
        // Kind 0 sets the description and role 5. Kind 1 evaluates the incoming string against the
        // text. Any other kind sets only the description.
        switch (kind) {
            case 0:
                SemanticsScope receiver = (SemanticsScope) obj;
                PropertyRef[] properties = SemanticsActions.properties;
                receiver.set(SemanticsKeys.description, CollectionFunctions.listOfSingle(text));
                SemanticsActions.setRole(receiver, 5);
                return unit;
            case 1:
                return UtilityFunctions.evaluate((String) obj, text);
            default:
                SemanticsScope receiver2 = (SemanticsScope) obj;
                PropertyRef[] properties2 = SemanticsActions.properties;
                receiver2.set(SemanticsKeys.description, CollectionFunctions.listOfSingle(text));
                return unit;
        }
    }
}
