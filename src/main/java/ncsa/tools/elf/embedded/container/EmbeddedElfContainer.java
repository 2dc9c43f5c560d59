/*
 * Runs a container script's modules under a progress monitor, which defaults to a
 * RootProgressMonitor(false) and can be swapped with setMonitor. wrappedStart opens a "root" task
 * on that monitor, activates the modules and always closes the task; cancel() flags whatever
 * monitor is current.
 */
package ncsa.tools.elf.embedded.container;

import ncsa.tools.elf.core.exceptions.ActivationException;
import ncsa.tools.elf.core.exceptions.InitializationException;
import ncsa.tools.elf.core.types.ElfContainer;
import ncsa.tools.elf.core.types.ElfContainerScript;
import ncsa.tools.elf.core.types.HeirarchicalProgressMonitor;
import ncsa.tools.elf.core.types.RootProgressMonitor;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class EmbeddedElfContainer extends ElfContainer {

	private HeirarchicalProgressMonitor monitor;

	public EmbeddedElfContainer() {
		super();
		this.monitor = new RootProgressMonitor(false);
	}

	public EmbeddedElfContainer(ElfContainerScript containerScript) {
		super();
		this.containerScript = containerScript;
		this.monitor = new RootProgressMonitor(false);
	}

	/**
	 * Affects only the monitor held now; a monitor set afterwards starts uncanceled.
	 */
	public void cancel() {
		monitor.setCanceled(true);
	}

	public void initialize() throws InitializationException {
		super.initialize();
	}

	/**
	 * The task is sized at 100 units; done() runs in finally, so the monitor is closed even when
	 * activation throws, and OK_STATUS is returned only when activation completes.
	 */
	protected IStatus wrappedStart() throws ActivationException {
		
		monitor.beginTask("root", 100);
		
		try {
			
			activateScriptModules(monitor);
		} finally {
			monitor.done();
		}
		
		return Status.OK_STATUS;
	}

	public IProgressMonitor getMonitor() {
		return monitor;
	}

	/**
	 * Must be set before start() so that wrappedStart reports to the new monitor.
	 */
	public void setMonitor(HeirarchicalProgressMonitor monitor) {
		this.monitor = monitor;
	}	
}
