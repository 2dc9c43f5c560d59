// Stand-in for the platform's container, which activates a script's modules.
package ncsa.tools.elf.core.types;

import java.io.File;
import java.util.Iterator;

import ncsa.tools.common.types.Configuration;
import ncsa.tools.elf.core.ElfPlatform;
import ncsa.tools.elf.core.exceptions.ActivationException;
import ncsa.tools.elf.core.exceptions.InitializationException;
import ncsa.tools.elf.core.internal.ElfEventSupport;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

public abstract class ElfContainer {

	protected ElfContainerScript containerScript;
	private Configuration containerConfiguration;
	private String instanceId;
	private boolean initialized;

	public void setContainerScript(ElfContainerScript containerScript) {
		this.containerScript = containerScript;
	}

	public void setContainerConfiguration(Configuration containerConfiguration) {
		this.containerConfiguration = containerConfiguration;
	}

	public Configuration getContainerConfiguration() {
		return containerConfiguration;
	}

	public void setInstanceId(String instanceId) {
		this.instanceId = instanceId;
	}

	public String getInstanceId() {
		return instanceId;
	}

	public void initialize() throws InitializationException {
		if (containerScript == null) {
			throw new InitializationException("No container script set", null);
		}
		String workingDir = containerConfiguration == null ? null : containerConfiguration.getProperty("base.working.dir");
		if (workingDir != null) {
			new File(workingDir).mkdirs();
		}
		initialized = true;
	}

	public IStatus start() throws ActivationException {
		if (!initialized) {
			throw new ActivationException("Container not initialized", null);
		}
		return wrappedStart();
	}

	protected abstract IStatus wrappedStart() throws ActivationException;

	protected void activateScriptModules(IProgressMonitor monitor) throws ActivationException {
		Iterator i = containerScript.getModules().iterator();
		for (int n = 1; i.hasNext() && !monitor.isCanceled(); n++) {
			String module = "Module " + n + " of " + containerScript.getInstanceId();
			try {
				((Runnable)i.next()).run();
			} catch (RuntimeException e) {
				throw new ActivationException(module + " failed", e);
			}
			monitor.worked(1);
			ElfEventSupport events = ElfPlatform.getInstance().getEventManager();
			if (events != null) {
				events.fireEvent(module + " activated");
			}
		}
	}
}
