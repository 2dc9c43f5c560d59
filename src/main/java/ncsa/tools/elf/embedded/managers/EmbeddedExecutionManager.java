/*
 * Builds and runs embedded containers for the platform. createNewContainerScript gives a script an
 * id under the platform's base id. createNewContainer gives a container a configuration rooted at
 * the platform's bootstrap home. Both execute methods set the script, then initialize and start
 * the container.
 */
package ncsa.tools.elf.embedded.managers;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import ncsa.tools.common.types.Configuration;
import ncsa.tools.elf.core.ElfPlatform;
import ncsa.tools.elf.core.IExecutionManager;
import ncsa.tools.elf.core.exceptions.ActivationException;
import ncsa.tools.elf.core.exceptions.InitializationException;
import ncsa.tools.elf.core.types.ElfContainer;
import ncsa.tools.elf.core.types.ElfContainerScript;
import ncsa.tools.elf.core.types.HeirarchicalProgressMonitor;
import ncsa.tools.elf.embedded.container.EmbeddedElfContainer;

public class EmbeddedExecutionManager implements IExecutionManager {

	/**
	 * For identityValue v the id is the identity manager's child of the base id under "useCase"
	 * and v.
	 */
	public ElfContainerScript createNewContainerScript(String identityValue) {
		
		String baseId = ElfPlatform.getInstance().getIdentityManager().getBaseId();
		String id = ElfPlatform.getInstance().getIdentityManager().getIdForChild(baseId, "useCase", identityValue);
		ElfContainerScript containerScript = new ElfContainerScript();
		containerScript.setInstanceId(id);
		
		return containerScript;
	}
	
	/**
	 * The order matters: the script is set before initialize() and start(), so both see it;
	 * exceptions from either propagate unchanged.
	 */
	public void execute(ElfContainer container, ElfContainerScript script) throws InitializationException, ActivationException {
		container.setContainerScript(script);
		container.initialize();
		container.start();
	}

	/**
	 * The cast holds because createNewContainer() here always returns an EmbeddedElfContainer; the
	 * given monitor replaces its default root monitor.
	 */
	public void execute(ElfContainerScript script, HeirarchicalProgressMonitor monitor) throws InitializationException, ActivationException {
		EmbeddedElfContainer container = (EmbeddedElfContainer)createNewContainer();
		container.setMonitor(monitor);
		execute(container, script);
	}

	/**
	 * Always a new, empty list.
	 */
	public List getEnvironmentProperties() {
		return new LinkedList();
	}

	/**
	 * The container gets bootstrap.home and base.working.dir, e.g. home "h" gives "h/work" as an
	 * absolute path, but no script until execute() sets one.
	 */
	public ElfContainer createNewContainer() {
		
		// Create a standard configuration for the environment
		String bootstrapHome = ElfPlatform.getInstance().getBootstrapHome();
		Configuration c = new Configuration();
		c.addProperty("bootstrap.home", bootstrapHome);
		c.addProperty("base.working.dir", new File(bootstrapHome, "work").getAbsolutePath());
		
		EmbeddedElfContainer elfContainer = new EmbeddedElfContainer();
		elfContainer.setContainerConfiguration(c);
		
		return elfContainer;
	}
}
