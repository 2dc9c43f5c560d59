// Stand-in for the platform's InitializationException.
package ncsa.tools.elf.core.exceptions;

public class InitializationException extends Exception {

	public InitializationException(String message, Throwable cause) {
		super(message, cause);
	}
}
