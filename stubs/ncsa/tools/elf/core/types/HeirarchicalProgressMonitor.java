// Stand-in for the platform's progress monitor type.
package ncsa.tools.elf.core.types;

import org.eclipse.core.runtime.IProgressMonitor;

public interface HeirarchicalProgressMonitor extends IProgressMonitor {
}
