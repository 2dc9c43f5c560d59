// Stand-in for the platform's listener that logs events.
package ncsa.tools.elf.core.listeners;

import org.apache.log4j.Logger;

public class LoggingEventListener {

	public void handleEvent(Object event) {
		Logger.getLogger(LoggingEventListener.class).info(event);
	}
}
