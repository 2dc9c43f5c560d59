// Stand-in for the platform's identity manager type.
package ncsa.tools.elf.core;

public interface IIdentityManager {

	String getBaseId();

	String getIdForChild(String parentId, String type, String value);
}
