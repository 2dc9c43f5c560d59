package ncsa.tools.elf.embedded.osgi;

import org.eclipse.core.runtime.Plugin;

/**
 * The bundle's activator; the host creates it once.
 */
public class Activator extends Plugin {

	private static Activator plugin;

	public Activator() {
		plugin = this;
	}

	public static Activator getDefault() {
		return plugin;
	}
}
