// Stand-in for the platform's EventSupportException.
package ncsa.tools.events.exceptions;

public class EventSupportException extends Exception {

	public EventSupportException(String message) {
		super(message);
	}
}
