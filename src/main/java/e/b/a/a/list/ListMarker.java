package e.b.a.a.list;

/**
 * Empty marker interface that declares no methods to implement.
 */
public interface ListMarker {
}
