// Stand-in for the platform's identity manager.
package ncsa.tools.elf.core.internal;

import ncsa.tools.elf.core.IIdentityManager;

public class ElfIdentityManager implements IIdentityManager {

	private String baseId;

	public ElfIdentityManager(String baseId) {
		this.baseId = baseId;
	}

	public String getBaseId() {
		return baseId;
	}

	public String getIdForChild(String parentId, String type, String value) {
		return parentId + "/" + type + ":" + value;
	}
}
