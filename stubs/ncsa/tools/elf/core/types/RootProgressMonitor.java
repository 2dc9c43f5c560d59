// Stand-in for the platform's root progress monitor.
package ncsa.tools.elf.core.types;

import org.eclipse.core.runtime.NullProgressMonitor;

public class RootProgressMonitor extends NullProgressMonitor implements HeirarchicalProgressMonitor {

	public RootProgressMonitor(boolean canceled) {
		setCanceled(canceled);
	}
}
