// Stand-in for the platform's identifiable type.
package ncsa.tools.elf.core;

import org.eclipse.core.runtime.Plugin;

public interface IIdentifiable {

	void setInstanceId(String id);

	String getInstanceId();

	Plugin getPlugin();
}
