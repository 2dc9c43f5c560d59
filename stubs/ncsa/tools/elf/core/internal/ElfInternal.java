// Stand-in for the platform's own configurator.
package ncsa.tools.elf.core.internal;

import java.io.File;
import java.util.Properties;

import ncsa.tools.elf.core.ElfConfigurator;
import ncsa.tools.elf.core.IExecutionManager;
import ncsa.tools.elf.core.IIdentityManager;
import ncsa.tools.elf.core.exceptions.ConfigurationException;

public class ElfInternal implements ElfConfigurator {

	private String bootstrapHome;
	private IIdentityManager identityManager;
	private ElfEventSupport eventManager;

	public void configure(File bootstrapHome, Properties bootstrapProperties) throws ConfigurationException {
		if (!bootstrapHome.isDirectory()) {
			throw new ConfigurationException("Bootstrap home is not a directory: " + bootstrapHome, null);
		}
		identityManager = new ElfIdentityManager(bootstrapHome.getAbsoluteFile().getName());
		eventManager = new ElfEventSupport();
	}

	public void setBootstrapHome(String home) {
		bootstrapHome = home;
	}

	public String getBootstrapHome() {
		return bootstrapHome;
	}

	public ElfEventSupport getEventManager() {
		return eventManager;
	}

	public IIdentityManager getIdentityManager() {
		return identityManager;
	}

	public IExecutionManager getExecutionManager() {
		return null;
	}
}
