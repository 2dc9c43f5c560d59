// Stand-in for the platform's container configuration.
package ncsa.tools.common.types;

import java.util.HashMap;
import java.util.Map;

public class Configuration {

	private Map properties = new HashMap();

	public void addProperty(String name, String value) {
		properties.put(name, value);
	}

	public void addProperty(Property property) {
		addProperty(property.getName(), property.getValue());
	}

	public String getProperty(String name) {
		return (String)properties.get(name);
	}
}
