/*
 * Embeds an ELF runtime in a host that calls configure(), initialize() and start() in that order,
 * with bootstrapHome and containerScript set beforehand. configure() installs an ElfInternal
 * configurator on the ElfPlatform singleton, builds standardConfiguration from the bootstrap home
 * and every manager property, and registers a logging listener for producer events. initialize()
 * builds an EmbeddedElfContainer from the script and that configuration. start() runs the
 * container and removes the listener in a finally block.
 */
package ncsa.tools.elf.embedded.bootstrap;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import ncsa.tools.common.types.Configuration;
import ncsa.tools.common.types.Property;
import ncsa.tools.elf.core.ElfPlatform;
import ncsa.tools.elf.core.IIdentifiable;
import ncsa.tools.elf.core.exceptions.ActivationException;
import ncsa.tools.elf.core.exceptions.ConfigurationException;
import ncsa.tools.elf.core.exceptions.InitializationException;
import ncsa.tools.elf.core.internal.ElfInternal;
import ncsa.tools.elf.core.listeners.LoggingEventListener;
import ncsa.tools.elf.core.types.ElfContainerScript;
import ncsa.tools.elf.core.types.HeirarchicalProgressMonitor;
import ncsa.tools.elf.core.utils.Debug;
import ncsa.tools.elf.core.utils.Status;
import ncsa.tools.elf.embedded.container.EmbeddedElfContainer;
import ncsa.tools.elf.embedded.osgi.Activator;
import ncsa.tools.elf.logging.LoggingActivator;
import ncsa.tools.elf.runtime.exceptions.RunException;
import ncsa.tools.events.exceptions.EventSupportException;
import ncsa.tools.events.types.filters.LocalEventFilter;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Plugin;

public class EmbeddedBootstrap implements IIdentifiable {

	/**
	 * Used only to record a failed listener registration in configure().
	 */
	private final Logger logger = LoggingActivator.getDefault().getLogger(EmbeddedBootstrap.class);
	protected boolean forceCreate = true;
	
	protected File bootstrapHome;

	protected ElfContainerScript containerScript;
	protected EmbeddedElfContainer container;
	
	/**
	 * Passed to ElfInternal.configure(); no setter here, so it stays empty unless a subclass fills
	 * it.
	 */
	protected Properties bootstrapProperties = new Properties();
	/**
	 * Filled by configure() and handed to the container in prepareContainer(), so configure() must
	 * run before initialize().
	 */
	protected Configuration standardConfiguration = new Configuration();
	
	protected HeirarchicalProgressMonitor adaptor;
	/**
	 * The filter and listener are registered as a pair in configure() and removed as the same pair
	 * in start(); replacing either in between would leave the first pair registered.
	 */
	protected LocalEventFilter filter = new LocalEventFilter();
	protected LoggingEventListener loggingListener = new LoggingEventListener();

	public EmbeddedBootstrap() {
	}

	/**
	 * bootstrapHome must be non-null or the first line throws NullPointerException; for a home
	 * "h", base.working.dir becomes the absolute path of "h/work".
	 */
	public void configure() throws ConfigurationException {
		
		standardConfiguration.addProperty("bootstrap.home", bootstrapHome.getAbsolutePath());
		standardConfiguration.addProperty("base.working.dir", new File(bootstrapHome, "work").getAbsolutePath());
		ElfInternal configurator = new ElfInternal();
		configurator.setBootstrapHome(this.bootstrapHome.getAbsolutePath());
		configurator.configure(bootstrapHome, bootstrapProperties);
		
		// The configurator is installed before the manager properties are read below, so the
		// platform answers that read with this configurator in place.
		ElfPlatform.getInstance().setConfigurator(configurator);		

		// now fetch the properties that may have been updated by the manage and
		// copy them into the configuration that will go with the container
		List properties = ElfPlatform.getInstance().getAllManagerProperties(); 
		Iterator i = properties.iterator();
		while(i.hasNext()) {
			Property p = (Property)i.next();
			standardConfiguration.addProperty(p);	
		}
		
		// A registration failure is only logged at debug level; configure() still completes and
		// start() still tries to remove the pair.
		try {
			ElfPlatform.getInstance().getEventManager().addProducerHandler(filter, loggingListener);
		} catch (EventSupportException e) {
			logger.debug("Failed", e);
		}

		Debug.debug(this, "Bootstrap environment prepared: bootstrapHome is " + this.bootstrapHome.getAbsolutePath());
		Debug.debug(this, "Bootstrap configured successfully");
	}
	
	/**
	 * Needs configure() first for a filled configuration, and a non-null containerScript.
	 */
	public void initialize() throws InitializationException {
		prepareContainer();
		Debug.debug(this, "Bootstrap initialized successfully");
	}
	
	/**
	 * An ActivationException is wrapped in a RunException with code 1; the finally block removes
	 * the logging listener whether the container starts or fails.
	 */
	public void start() throws RunException  {
		try {
			container.start();
		} catch (ActivationException e) {
			Debug.error(this, "Container module failure", e);
			throw new RunException(1, "Container module failure", e);
		} finally {
			ElfPlatform.getInstance().getEventManager().removeProducerHandler(filter, loggingListener);
		}
	}
	
	public void alive() {
		Status.alive();
	}
	
	public void failed(Throwable t) {
		Status.failed(t);
	}
	
	public void success() {
		Status.success(new Property[0]);
	}
	
	/**
	 * The id is ignored; getInstanceId() derives it from the identity manager instead.
	 */
	public void setInstanceId(String id) {
	}

	/**
	 * Recomputed on each call as the child of the platform's base id under "bootstrap" and "elf".
	 */
	public String getInstanceId() {
		String baseId = ElfPlatform.getInstance().getIdentityManager().getBaseId();
		return ElfPlatform.getInstance().getIdentityManager().getIdForChild(baseId, "bootstrap", "elf");
	}

	public Plugin getPlugin() {
		return Activator.getDefault();
	}
	
	/**
	 * A null containerScript throws NullPointerException when its instance id is read; the
	 * container takes that id as its own.
	 */
	protected void prepareContainer() throws InitializationException {
		container = new EmbeddedElfContainer();
		// Replaces the container's default root monitor with the one given to setProgressMonitor, if any.
		if (this.adaptor != null) {
			container.setMonitor(this.adaptor);
		}
		container.setContainerScript(containerScript);
		container.setInstanceId(containerScript.getInstanceId());
		container.setContainerConfiguration(standardConfiguration);
		container.initialize();
	}
	
	public File getBootstrapHome() {
		return bootstrapHome;
	}

	public void setBootstrapHome(File bootstrapHome) {
		this.bootstrapHome = bootstrapHome;
	}

	public ElfContainerScript getContainerScript() {
		return containerScript;
	}

	public void setContainerScript(ElfContainerScript containerScript) {
		this.containerScript = containerScript;
	}

	public boolean isForceCreate() {
		return forceCreate;
	}

	public void setForceCreate(boolean forceCreate) {
		this.forceCreate = forceCreate;
	}

	/**
	 * Only read in prepareContainer(), so it must be set before initialize() to take effect.
	 */
	public void setProgressMonitor(HeirarchicalProgressMonitor adaptor) {
		this.adaptor = adaptor;
	}	
}
