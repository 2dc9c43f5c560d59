// Stand-in for the platform's status lines to the launching process.
package ncsa.tools.elf.core.utils;

import ncsa.tools.common.types.Property;

public class Status {

	public static void alive() {
		System.out.println("STATUS ALIVE");
	}

	public static void failed(Throwable t) {
		System.out.println("STATUS FAILED " + t);
	}

	public static void success(Property[] results) {
		StringBuffer line = new StringBuffer("STATUS SUCCESS");
		for (int i = 0; i < results.length; i++) {
			line.append(" " + results[i].getName() + "=" + results[i].getValue());
		}
		System.out.println(line);
	}
}
