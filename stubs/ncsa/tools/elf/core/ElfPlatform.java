// Stand-in for the platform's single instance, answering from its configurator.
package ncsa.tools.elf.core;

import java.util.LinkedList;
import java.util.List;

import ncsa.tools.elf.core.internal.ElfEventSupport;

public class ElfPlatform {

	private static final ElfPlatform instance = new ElfPlatform();
	private ElfConfigurator configurator;

	public static ElfPlatform getInstance() {
		return instance;
	}

	public void setConfigurator(ElfConfigurator configurator) {
		this.configurator = configurator;
	}

	public String getBootstrapHome() {
		return configurator.getBootstrapHome();
	}

	public ElfEventSupport getEventManager() {
		return configurator.getEventManager();
	}

	public IIdentityManager getIdentityManager() {
		return configurator.getIdentityManager();
	}

	public List getAllManagerProperties() {
		IExecutionManager manager = configurator.getExecutionManager();
		return manager == null ? new LinkedList() : manager.getEnvironmentProperties();
	}
}
