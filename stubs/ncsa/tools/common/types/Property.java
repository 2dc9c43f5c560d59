// Stand-in for the platform's name and value pair.
package ncsa.tools.common.types;

public class Property {

	private String name;
	private String value;

	public Property(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
