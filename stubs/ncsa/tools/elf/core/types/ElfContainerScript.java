// Stand-in for the platform's container script: the modules its caller adds, in order.
package ncsa.tools.elf.core.types;

import java.util.LinkedList;
import java.util.List;

public class ElfContainerScript {

	private String instanceId;
	private List modules = new LinkedList();

	public String getInstanceId() {
		return instanceId;
	}

	public void setInstanceId(String instanceId) {
		this.instanceId = instanceId;
	}

	public void addModule(Runnable module) {
		modules.add(module);
	}

	public List getModules() {
		return modules;
	}
}
