/*
 * An ElfConfigurator that reads nothing from disk or properties: its managers and bootstrap home
 * are only what the setters supply. Calling configure() installs this object as the platform's
 * configurator, so the platform then uses the injected managers.
 */
package ncsa.tools.elf.embedded.bootstrap;

import java.io.File;
import java.util.Properties;

import ncsa.tools.elf.core.ElfConfigurator;
import ncsa.tools.elf.core.ElfPlatform;
import ncsa.tools.elf.core.IExecutionManager;
import ncsa.tools.elf.core.IIdentityManager;
import ncsa.tools.elf.core.exceptions.ConfigurationException;
import ncsa.tools.elf.core.internal.ElfEventSupport;

public class NonConfiguringBootstrap implements ElfConfigurator {

	private File bootstrapHome;
	private IIdentityManager identityManager;
	private ElfEventSupport eventManager;

	private IExecutionManager executionManager;

	public void setBootstrapHome(File bootstrapHome) {
		this.bootstrapHome = bootstrapHome;
	}
	
	/**
	 * Does nothing; both arguments are ignored.
	 */
	public void configure(File bootstrapHome, Properties bootstrapProperties) throws ConfigurationException {
	}

	public void configure() {
		ElfPlatform.getInstance().setConfigurator(this);
	}

	public void setBootstrapHome(String home) {
		bootstrapHome = new File(home);
	}

	/**
	 * Throws NullPointerException if neither setBootstrapHome overload has run.
	 */
	public String getBootstrapHome() {
		return bootstrapHome.getAbsolutePath();
	}

	public ElfEventSupport getEventManager() {
		return eventManager;
	}

	public void setIdentityManager(IIdentityManager identityManager) {
		this.identityManager = identityManager;
	}

	/**
	 * Writes the same field as setSupport, so whichever of the two runs last wins.
	 */
	public void setEventManager(ElfEventSupport support) {
		this.eventManager = support;
	}

	public void setSupport(ElfEventSupport support) {
		this.eventManager = support;
	}

	public IIdentityManager getIdentityManager() {
		return identityManager;
	}

	/**
	 * Null unless setExecutionManager was called.
	 */
	public IExecutionManager getExecutionManager() {
		return executionManager;
	}

	public void setExecutionManager(IExecutionManager executionManager) {
		this.executionManager = executionManager;
	}

	
}
