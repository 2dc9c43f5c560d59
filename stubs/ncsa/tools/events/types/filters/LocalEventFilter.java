// Stand-in for the platform's local event filter; in this process every event is local.
package ncsa.tools.events.types.filters;

public class LocalEventFilter {
}
