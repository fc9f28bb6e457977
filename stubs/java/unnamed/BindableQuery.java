// Stand-in for androidx.sqlite's SupportSQLiteQuery.
package unnamed;

public interface BindableQuery {
    void bindTo(QueryProgram program);
}
