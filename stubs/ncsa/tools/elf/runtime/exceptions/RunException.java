// Stand-in for the platform's RunException.
package ncsa.tools.elf.runtime.exceptions;

public class RunException extends Exception {

	private int code;

	public RunException(int code, String message, Throwable cause) {
		super(message, cause);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
