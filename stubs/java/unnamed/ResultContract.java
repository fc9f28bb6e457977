// Stand-in for ActivityResultContracts.RequestPermission (variant 0).
package unnamed;

public final class ResultContract {
    public ResultContract(int variant) {
    }

    public String[] createRequest(Object input) {
        return new String[]{(String) input};
    }

    /** An empty answer is a cancelled request. */
    public Object parseResult(int[] grantResults) {
        return grantResults.length > 0 && grantResults[0] == 0;
    }
}
