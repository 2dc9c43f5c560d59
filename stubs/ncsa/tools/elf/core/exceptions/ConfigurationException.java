// Stand-in for the platform's ConfigurationException.
package ncsa.tools.elf.core.exceptions;

public class ConfigurationException extends Exception {

	public ConfigurationException(String message, Throwable cause) {
		super(message, cause);
	}
}
