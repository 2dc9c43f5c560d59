// Stand-in for the platform's logging bundle.
package ncsa.tools.elf.logging;

import org.apache.log4j.Logger;

public class LoggingActivator {

	private static final LoggingActivator instance = new LoggingActivator();

	public static LoggingActivator getDefault() {
		return instance;
	}

	public Logger getLogger(Class type) {
		return Logger.getLogger(type);
	}
}
