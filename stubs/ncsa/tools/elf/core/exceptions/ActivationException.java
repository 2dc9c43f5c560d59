// Stand-in for the platform's ActivationException.
package ncsa.tools.elf.core.exceptions;

public class ActivationException extends Exception {

	public ActivationException(String message, Throwable cause) {
		super(message, cause);
	}
}
